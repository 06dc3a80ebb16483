/*
 * A picture-word puzzle level: show() either loads a built-in question (answer from DataLoad,
 * picture from an internal file) or fetches one from a server and downloads its picture on a
 * background thread. initGame() then builds the top bar, the answer slots and fourteen letter
 * buttons. The letter set and the revealed hints are kept per level through Assets, so a reopened
 * level looks the same. showHint() spends coins to reveal slots, and checkDungSai() compares the
 * filled slots with dapAn. On a correct answer it raises the level and awards coins.
 */
package com.welravio.batchu.cauhoimoi.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StreamUtils;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.config.MConfig;
import com.welravio.batchu.cauhoimoi.object.ButtonRandom;
import com.welravio.batchu.cauhoimoi.object.ButtonTraLoi;
import com.welravio.batchu.cauhoimoi.resource.Assets;
import com.welravio.batchu.cauhoimoi.resource.DataLoad;
import com.welravio.batchu.cauhoimoi.resource.ScreenShotFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PlayScreen extends BaseScreen {
	public Button btShare, btChu;
	Group grTop, grBot;
	Label lblLevel, lblCoin;
	Image imgPic, btBack, frame, bgQuestion, imgXu;
	Random rd;
	/**
	 * dapAn is the answer that the slots must spell. dapAnCoDau is empty for built-in questions
	 * and taken from the server's reply for fetched ones.
	 */
	public static String dapAn, dapAnCoDau;
	ButtonRandom[] btRandom;
	ButtonTraLoi[] btTraloi;
	char randomChar;
	public String arrayTraLoi;
	int row1startXPos;
	int row2startXPos = 0;
	Label.LabelStyle style, styleCoin;
	/**
	 * Reset to 0 on every show() and set to a value from 3 to 5 when an answer is correct.
	 */
	public static int increaseCoin;
	String saveArray = "";
	String status, needEdit, link;
	public int textLength;
	boolean hasNewQuestion = false;

	public PlayScreen(BatChu game) {
		super(game);
	}

	@Override
	public void loadTextures() {

	}

	@Override
	public void render(float delta) {
		// The background is drawn in its own batch before the stage, so every stage actor appears
		// over it.
		super.render(delta);
		spriteBatch.begin();
		spriteBatch.draw(Assets.bgMenu, 0, 0);
		spriteBatch.end();
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		super.show();
		increaseCoin = 0;
		game.myHandler.showAd(true);
		if (imgPic != null) {
			// the last level's picture is no longer shown
			((TextureRegionDrawable) imgPic.getDrawable()).getRegion().getTexture().dispose();
		}

		// questionArray is indexed by level minus one and holds question ids as strings. For
		// example, level 3 with questionArray[2] = "57" reads DataLoad.data.get(56) and the
		// picture data/ch57.jpg.
		if (Assets.currentLevel <= Assets.questionArray.length) {
			dapAn = DataLoad.data.get(
					Integer.parseInt(Assets.questionArray[Assets.currentLevel - 1]) - 1)
					.getAnswer();
			imgPic = new Image(new Texture(Gdx.files.internal("data/ch"
					+ Assets.questionArray[Assets.currentLevel - 1] + ".jpg")));
			dapAnCoDau = "";

			initGame();

		} else {
			// Built-in questions are used up: ask the server for a new one
			Map parameters = new HashMap();

			// The level number is the only parameter; it is encoded as the request content of the
			// GET.
			parameters.put("question", "" + Assets.currentLevel);

			Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
			httpGet.setUrl("http://www.questions.example/batchu2/getnew.php");
			httpGet.setContent(HttpParametersUtils.convertHttpParameters(parameters));

			// libGDX may call this listener off the render thread, so no actors are built here.
			// initGame only runs later, through postRunnable in startDownloadThread.
			Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
				@Override
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					status = httpResponse.getResultAsString();
					JsonReader reader1 = new JsonReader();
					JsonValue returnValue = reader1.parse(status);
					// A body of "0" or an empty JSON array means the server has no question for
					// this level.
					if (status.equals("0") || returnValue.size == 0) {
						game.myHandler.showOutOfQuestion();
					} else {
						game.myHandler.showLoading();
						hasNewQuestion = true;
						needEdit = returnValue.get(0).getString("ID");
						dapAn = returnValue.get(0).getString("question_answer");
						link = returnValue.get(0).getString("question_link");
						dapAnCoDau = returnValue.get(0).getString(
								"question_answer_sign");
						// When the ID field is "1", the generated level is reset to 0. That can
						// never equal a level at this point, so initGame builds a fresh letter set
						// instead of restoring a saved one.
						if (needEdit.equals("1")) {
							Assets.putGeneratedLevel(0);
						}
						// With an empty link there is no picture to show, so the loading dialog is
						// closed and the out-of-questions message is used.
						if (!link.equals("")) {
							startDownloadThread();
						} else {
							game.myHandler.dismissLoading();
							game.myHandler.showOutOfQuestion();
						}
					}
				}

				@Override
				public void failed(Throwable t) {
					status = "failed";
					game.myHandler.showOutOfQuestion();
					game.myHandler.showToast("Bạn hãy bật kết nối mạng để nhận được câu hỏi mới nhất!");
				}

				@Override
				public void cancelled() {
				}
			});
		}
	}

	/**
	 * Requires dapAn and imgPic to be set first. Every call creates new actors and adds them to
	 * the stage.
	 */
	private void initGame() {
		textLength = dapAn.length();
		grTop = new Group();
		grBot = new Group();

		style = new Label.LabelStyle();
		style.font = Assets.utm_intel_35;

		styleCoin = new Label.LabelStyle();
		styleCoin.font = Assets.utm_intel_25;

		lblLevel = new Label("" + (Assets.currentLevel), style);
		lblCoin = new Label("" + Assets.coin, styleCoin);

		rd = new Random();
		arrayTraLoi = "";
		saveArray = "";
		btShare = new Button(new TextureRegionDrawable(Assets.btShare),
				new TextureRegionDrawable(Assets.btShare_press));
		btChu = new Button(new TextureRegionDrawable(Assets.btChu),
				new TextureRegionDrawable(Assets.btChu_press));

		btBack = new Image(Assets.btBack);
		btBack.setOrigin(btBack.getWidth() / 2, btBack.getHeight() / 2);

		bgQuestion = new Image(Assets.bg_question);
		frame = new Image(Assets.frame);
		frame.setTouchable(Touchable.disabled);

		btShare.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ScreenShotFactory.saveScreenshot();
				game.myHandler.sharePic("test", Gdx.files.getExternalStoragePath()+Gdx.files.external("data/share.png").toString());
			}
		});
		btChu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				askToShowHint();
			}
		});

		// touchDown returns true so that touchUp is delivered. The button shrinks while pressed
		// and returns to the menu on release.
		btBack.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				btBack.setScale(0.9f);
				return true;

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				btBack.setScale(1f);
				game.setScreen(game.menuScreen);
			}
		});

		imgPic.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Levels up to 180 send the question id from questionArray; later levels send the
				// level number itself.
				if (Assets.currentLevel <= 180) {
					game.myHandler.sendMail(Assets.questionArray[Assets.currentLevel - 1]);
				} else {
					game.myHandler.sendMail("" + Assets.currentLevel);
				}
			}
		});

		btChu.setPosition(112, 20);
		btShare.setPosition(302, 20);
		btBack.setPosition(27, 20);
		bgQuestion.setPosition((480 - bgQuestion.getWidth()) / 2, 10);
		imgXu = new Image(Assets.bgXu);
		imgXu.setPosition(366, 30);
		lblLevel.setWidth(bgQuestion.getWidth());
		lblLevel.setHeight(bgQuestion.getHeight());
		lblLevel.setWrap(true);
		lblLevel.setAlignment(Align.center);
		lblLevel.setPosition(bgQuestion.getX(), bgQuestion.getY());
		lblCoin.setPosition(410, 37);
		frame.setPosition(34, 386);
		imgPic.setPosition(41, 406);
		grBot.setWidth(480);
		grBot.setHeight(150);
		grTop.setWidth(480);
		grTop.setHeight(100);
		// The top bar starts above the screen at y 800 and slides down to y 712 over half a
		// second.
		grTop.setPosition(0, 800);
		grTop.addAction(Actions.moveTo(0, 712, 0.5f, Interpolation.circleOut));

		grTop.addActor(btShare);
		grTop.addActor(btChu);
		grTop.addActor(btBack);
		grTop.addActor(bgQuestion);
		grTop.addActor(lblLevel);
		grTop.addActor(imgXu);
		grTop.addActor(lblCoin);

		// The frame is added after the picture so it draws on top. It is not touchable, so taps
		// reach the picture's mail listener.
		stage.addActor(imgPic);
		stage.addActor(frame);
		stage.addActor(grBot);
		stage.addActor(grTop);

		btTraloi = new ButtonTraLoi[textLength];

		// Answer slots: up to 7 per row, 66 px apart, centred horizontally
		if (textLength <= 7) {
			// For example, a 5-letter answer gives (452 - 330) / 2 + 15 = 76, so the slots sit at
			// x 76, 142, 208 and so on.
			row1startXPos = (452 - textLength * 66) / 2 + 15;
			row2startXPos = 0;
		} else {
			row1startXPos = 15;
			// For example, a 10-letter answer fills row one from x 15. Row two holds 3 slots and
			// starts at (463 - 198) / 2 + 15 = 147.
			row2startXPos = (463 - (textLength - 7) * 66) / 2 + 15;
		}

		for (int i = 0; i < btTraloi.length; i++) {
			btTraloi[i] = new ButtonTraLoi(game);
			// The saved hint string holds the revealed letters in slot order, so its i-th
			// character refills slot i. Slots beyond its length start empty.
			if (Assets.getHintChar().toCharArray().length >= i + 1) {
				btTraloi[i].useHint("" + Assets.getHintChar().toCharArray()[i]);
			} else {
				btTraloi[i].setText("");
			}
			// Slots 0 to 6 go on the row at y 316 and the rest on the row at y 245, with i % 7 as
			// the column.
			if (i <= 6) {
				btTraloi[i].setPosition(row1startXPos + (i % 7) * 66, 316);
			} else {
				btTraloi[i].setPosition(row2startXPos + (i % 7) * 66, 245);
			}
			btTraloi[i].addToStage(stage);
		}

		// Fourteen letter buttons in two rows of seven, at y 80 and y 9 inside grBot. grBot then
		// slides up from y -150 to y 90.
		btRandom = new ButtonRandom[14];

		for (int i = 0; i < btRandom.length; i++) {
			btRandom[i] = new ButtonRandom(game);
			if (i <= 6) {
				btRandom[i].setPosition((i % 7) * 66 + 11, 80);
			} else {
				btRandom[i].setPosition((i % 7) * 66 + 11, 9);
			}
			grBot.addActor(btRandom[i]);
		}
		grBot.setPosition(0, -150);
		grBot.addAction(Actions.moveTo(0, 90, 0.5f, Interpolation.circleOut));

		// Generate and save the letter set once per level, otherwise restore the saved one
		if (Assets.getGeneratedLevel() != Assets.currentLevel) { 
			// The first textLength buttons take the answer's own letters, so the answer can always
			// be spelled. The rest are drawn from MConfig.RANDOM_STRING. For example, a 9-letter
			// answer gives 9 answer letters plus 5 random ones before the shuffle.
			for (int i = 0; i < btRandom.length; i++) {
				if (i < textLength) {
					btRandom[i].setText("" + dapAn.charAt(i));
				} else {
					randomChar = MConfig.RANDOM_STRING.charAt(rd
							.nextInt(MConfig.RANDOM_STRING.length()));
					btRandom[i].setText("" + randomChar);
				}
			}
			hoanDoiViTriNut();
			for (int i = 0; i < btRandom.length; i++) {
				saveArray = saveArray + btRandom[i].getText();
			}
			// The shuffled 14 letters are saved together with the level number, so reopening this
			// level takes the restore branch below.
			Assets.putSavedRandomArray(saveArray);
			Assets.putGeneratedLevel(Assets.currentLevel);
		} else {
			for (int i = 0; i < btRandom.length; i++) {
				// Restoring reads one character per button, so the saved string must hold at least
				// 14 characters.
				btRandom[i].setText("" + Assets.getSavedRandomChar().charAt(i));
			}
		}

		// Must run after the letters are set, because it matches button texts against the hinted
		// slots.
		anNutTrungVoiHint();

	}

	/**
	 * Each hinted slot hides exactly one visible letter button with the same letter; the break
	 * stops at the first match. For example, an answer with two hinted "A"s hides two different
	 * "A" buttons.
	 */
	private void anNutTrungVoiHint() {
		for (int i = 0; i < btTraloi.length; i++) {
			if (Assets.getHintChar().toCharArray().length >= i + 1) {
				for (int j = 0; j < btRandom.length; j++) {
					if (btRandom[j].getText().equals(btTraloi[i].getText()) && btRandom[j].isVisible()) {
						btRandom[j].setVisible(false);
						break;
					}
				}
			}
		}
		
	}

	/**
	 * The picture is fetched and decoded into a Pixmap on a new thread. The Texture is created
	 * only inside postRunnable, because libGDX allows GL calls only on the render thread.
	 */
	public void startDownloadThread() {
		Thread downloadThread = new Thread(new Runnable() {
			// Returns the number of bytes read into out. It returns 0 on any exception, and 0 when
			// the data is larger than the buffer.
			private int download(byte[] out, String url) {
				InputStream in = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url)
							.openConnection();
					conn.setDoInput(true);
					conn.setDoOutput(false);
					conn.setUseCaches(true);
					int i = 0;
					conn.connect();
					in = conn.getInputStream();
					while (true) {
						// Each read fills only the part of the buffer that is still free, starting
						// at offset i.
						int read = in
								.read(out, i, out.length - i);
						if (read == -1) {
							return i;
						}
						i += read;
						if (i == out.length) {
							// a picture that fills the buffer is whole only if nothing follows
							return in.read() == -1 ? i : 0;
						}
					}
				} catch (Exception e) {

				} finally {
					StreamUtils.closeQuietly(in);
				}
				return 0;
			}

			public void run() {
				// A picture larger than 500 KiB does not fit, so download returns 0 for it.
				byte[] imageData = new byte[500 * 1024];
				int bytesRead = download(imageData, link);
				Pixmap pixmap = null;
				try {
					// Zero bytes leaves pixmap null, and so does data that cannot be decoded,
					// since the caught exception skips the assignment.
					pixmap = bytesRead == 0 ? null : new Pixmap(imageData, 0, bytesRead);
				} catch (GdxRuntimeException e) {
					// not a picture
				}
				if (pixmap == null) {
					// no picture: close the loading dialog as when the request fails
					game.myHandler.dismissLoading();
					game.myHandler.showOutOfQuestion();
					game.myHandler.showToast("Bạn hãy bật kết nối mạng để nhận được câu hỏi mới nhất!");
					return;
				}
				final int originalWidth = pixmap.getWidth();
				final int originalHeight = pixmap.getHeight();
				// The picture is copied into a canvas padded to powers of two. For example, a
				// 400x300 picture goes into 512x512, and the TextureRegion keeps only the original
				// 400x300 corner.
				final int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
				final int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());
				final Pixmap potPixmap = new Pixmap(width, height,
						pixmap.getFormat());

				potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(),
						pixmap.getHeight());
				pixmap.dispose();
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						game.myHandler.dismissLoading();
						imgPic = new Image(new TextureRegion(new Texture(
								potPixmap), 0, 0, originalWidth, originalHeight));
						// Once the Texture has been made, the pixmap is no longer needed.
						potPixmap.dispose();
						initGame();
					}
				});
			}
		});

		downloadThread.start();
	}
	
	/**
	 * Called on a correct answer, so the finished level can no longer be changed by taps.
	 */
	public void disableAllButton() {
		for (int i = 0; i < btRandom.length; i++) {
			btRandom[i].setTouchable(Touchable.disabled);
		}

		for (int i = 0; i < btTraloi.length; i++) {
			btTraloi[i].setTouchable(Touchable.disabled);
		}

		btBack.setTouchable(Touchable.disabled);
		btShare.setTouchable(Touchable.disabled);
		btChu.setTouchable(Touchable.disabled);
	}

	public void askToShowHint() {
		game.myHandler.askToUseHint();
	}

	/**
	 * Swaps each position with a random one, which may be itself. Letters are only moved, never
	 * replaced, so the answer's letters are all still present.
	 */
	public void hoanDoiViTriNut() {
		int number = 0;
		String temp = "";
		for (int i = 0; i < btRandom.length; i++) {
			number = rd.nextInt(btRandom.length);
			temp = btRandom[i].getText();
			btRandom[i].setText(btRandom[number].getText());
			btRandom[number].setText(temp);
		}
	}

	/**
	 * Puts the letter into the first empty slot; when every slot is filled, nothing changes.
	 */
	public void setTextTraLoi(String text) {
		for (int i = 0; i < textLength; i++) {
			if (btTraloi[i].getText().equals("")) {
				btTraloi[i].setText(text);
				break;
			}
		}
	}

	/**
	 * For 20 coins, reveals the correct letter in the first slot that has no hint and appends it
	 * to the saved hint string. Every slot without a hint is then cleared and all letter buttons
	 * are shown again. anNutTrungVoiHint then hides the ones used by hints, so letters the player
	 * had placed return to the pool. If the hint filled the last open slot, the answer is checked
	 * at once.
	 */
	public void showHint() {
		if (Assets.coin >= 20) {
			Assets.decreaseCoin(20);
			lblCoin.setText("" + Assets.coin);
			for (int i = 0; i < textLength; i++) {
				if (!btTraloi[i].isUseHint()) {
					btTraloi[i].useHint("" + dapAn.charAt(i));
					Assets.saveHintChar(Assets.getHintChar() + dapAn.charAt(i));
					for (int j = 0; j < btTraloi.length; j++) {
						if (!btTraloi[j].isUseHint()) {
							btTraloi[j].setText("");
						}
					}
					for (int j = 0; j < btRandom.length; j++) {
						btRandom[j].setVisible(true);
					}
					anNutTrungVoiHint();
					if (getAnswerLength() == textLength) {
						checkDungSai();
					}
					break;
				}
			}
		} else {
			game.myHandler.showToast("Bạn không đủ xu để mở ô chữ, hãy share game hoặc xem quảng cáo để có thêm xu!");
		}
	}
	/**
	 * Joins the slot texts in order and compares them with dapAn. On a match, checkAchievement and
	 * submitScore see the level before it is increased. The hint string is cleared so the next
	 * level starts without hints. The coin reward is nextInt(3) + 3, which is 3, 4 or 5.
	 */
	public void checkDungSai() {
		arrayTraLoi = "";
		for (int i = 0; i < textLength; i++) {
			arrayTraLoi = arrayTraLoi + btTraloi[i].getText();
		}
		if (arrayTraLoi.equals(dapAn)) {
			Assets.saveHintChar("");
			checkAchievement();
			game.myHandler.submitScore(Assets.currentLevel);
			disableAllButton();
			Assets.correct.play();
			for (int i = 0; i < textLength; i++) {
				btTraloi[i].correct();
			}
			Assets.increaseCurrentLevel();
			increaseCoin = rd.nextInt(3) + 3;
			Assets.increaseCoin(increaseCoin);
			
		} else {
			Assets.wrong.play();
			for (int i = 0; i < textLength; i++) {
				btTraloi[i].wrong();
			}
		}
	}
	
	/**
	 * Each achievement flag is set to 1 once its level threshold is reached and is never set back.
	 * The hint achievements count only levels finished with exactly 0, 1, 3 or 5 hinted slots.
	 * flush writes all of these flags to storage together.
	 */
	private void checkAchievement() {
		if (Assets.currentLevel >= 1 && Assets.pref.getInteger(MConfig.PASS_QUESTION_1, 0) == 0) {
			Assets.pref.putInteger(MConfig.PASS_QUESTION_1, 1);
		}
		if (Assets.currentLevel >= 10 && Assets.pref.getInteger(MConfig.PASS_QUESTION_10, 0) == 0) {
			Assets.pref.putInteger(MConfig.PASS_QUESTION_10, 1);
		}
		if (Assets.currentLevel >= 50 && Assets.pref.getInteger(MConfig.PASS_QUESTION_50, 0) == 0) {
			Assets.pref.putInteger(MConfig.PASS_QUESTION_50, 1);
		}
		if (Assets.currentLevel >= 180 && Assets.pref.getInteger(MConfig.PASS_QUESTION_180, 0) == 0) {
			Assets.pref.putInteger(MConfig.PASS_QUESTION_180, 1);
		}
		if (Assets.currentLevel >= 400 && Assets.pref.getInteger(MConfig.PASS_QUESTION_400, 0) == 0) {
			Assets.pref.putInteger(MConfig.PASS_QUESTION_400, 1);
		}
		int countHint = 0;
		for (int i = 0; i < btTraloi.length; i++) {
			if (btTraloi[i].isUseHint()) {
				countHint++;
			}
		}
		if (countHint == 0 && Assets.pref.getInteger(MConfig.WITHOUT_HINT, 0) == 0) {
			Assets.pref.putInteger(MConfig.WITHOUT_HINT, 1);
		}
		if (countHint == 1 && Assets.pref.getInteger(MConfig.USE1HINT, 0) == 0) {
			Assets.pref.putInteger(MConfig.USE1HINT, 1);
		}
		if (countHint == 3 && Assets.pref.getInteger(MConfig.USE3HINT, 0) == 0) {
			Assets.pref.putInteger(MConfig.USE3HINT, 1);
		}
		if (countHint == 5 && Assets.pref.getInteger(MConfig.USE5HINT, 0) == 0) {
			Assets.pref.putInteger(MConfig.USE5HINT, 1);
		}
		Assets.pref.flush();
	}

	/**
	 * Shows again only the first hidden button carrying this letter. A repeated letter therefore
	 * needs one call per copy.
	 */
	public void showTextAgain(String text) {
		for (int i = 0; i < btRandom.length; i++) {
			if (btRandom[i].getText().equals(text)
					&& btRandom[i].isVisible() == false) {
				btRandom[i].show();
				break;
			}
		}
	}

	/**
	 * Counts the slots that are filled, whether by the player or by a hint.
	 */
	public int getAnswerLength() {
		int answerLength = 0;
		for (int i = 0; i < textLength; i++) {
			if (!btTraloi[i].getText().equals(""))
				answerLength = answerLength + 1;
		}
		return answerLength;
	}

	/**
	 * These handlers all return false, so they never consume an event and input is handled by the
	 * stage's actors.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

}
