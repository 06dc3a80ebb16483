/*
 * Tests the game's download of questions beyond its 180 built-in ones against local HTTP servers,
 * reached through the JVM-wide http.proxyHost and http.proxyPort properties. Before each test they
 * point at QuestionServer with data from stubs/server/questions.dat; a test may repoint them at
 * serve's one-off server or a closed port, and stopServer clears them. Since the download needs
 * real time as well as frames, await alternates both until the expected dialog, toast or field
 * appears.
 */
package com.welravio.batchu2.cauhoimoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welravio.batchu.cauhoimoi.BatChu;
import com.welravio.batchu.cauhoimoi.object.ButtonRandom;
import com.welravio.batchu.cauhoimoi.resource.Assets;
import com.welravio.batchu.cauhoimoi.resource.HttpConnect;
import com.welravio.server.QuestionServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class QuestionServerTest extends GameTest {
	QuestionServer server;
	BatChu game;

	@Before
	public void startServer() throws Exception {
		server = new QuestionServer(Paths.get("stubs/server/questions.dat"));
		// The port returned by start(0) becomes the proxy port, so HTTP requests for any host made
		// during the test reach this server.
		proxy(server.start(0));
		game = AndroidLauncher.game;
	}

	@After
	public void stopServer() {
		// These properties are JVM-wide, so they are cleared after each test to keep its proxy
		// from reaching the next one.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	/** Points the game at a server that answers getnew.php with this body and serves one picture, /p.png. */
	HttpServer serve(String answer, byte[] picture) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			// A path ending in getnew.php gets answer, /p.png gets picture, and any other path, or
			// /p.png when picture is null, gets a 404.
			byte[] body = path.endsWith("getnew.php") ? answer.getBytes(StandardCharsets.UTF_8) : path.equals("/p.png") ? picture : null;
			// A length of -1 sends headers with no body, as for the 404; otherwise the exact byte
			// count is declared first.
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		s.start();
		proxy(s.getAddress().getPort());
		return s;
	}

	/** Runs frames in real time until the check holds, for at most 5 s. */
	void await(BooleanSupplier check) throws InterruptedException {
		// 250 rounds of a 20 ms sleep plus 20 ms of frames give at most 5 s of real time and 5 s
		// of looper time.
		for (int i = 0; i < 250 && !check.getAsBoolean(); i++) {
			Thread.sleep(20);
			frames(20);
		}
		assertTrue(check.getAsBoolean());
	}

	/** Opens the play screen at the given level with the menu's start button. */
	void play(int level) {
		Assets.setCurrentLevel(level);
		tap((Actor) getField(game.menuScreen, "btBatDau"));
		assertSame(game.playScreen, game.getScreen());
	}

	/** The shown out-of-questions dialog (the launch may also show a reward dialog). */
	AlertDialog outOfQuestion() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// isShowing skips dialogs that were shown and since closed, which getShownDialogs
			// still lists, such as an earlier round's alert.
			if (d instanceof AlertDialog && d.isShowing() && "Thông báo".equals(title((AlertDialog) d))) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	@Test
	public void level181IsDownloadedPlayedAndAccepted() throws Exception {
		int coins = Assets.coin;
		play(181);
		await(() -> getField(game.playScreen, "btRandom") != null);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		assertTrue(ShadowDialog.getShownDialogs().contains(loading));
		assertEquals("Câu hỏi mới đang được tải về ^-^", shadowOf((ProgressDialog) loading).getMessage().toString());
		assertFalse(loading.isShowing());
		Image pic = getField(game.playScreen, "imgPic");
		assertEquals(398, pic.getWidth(), 0);
		frames(600);
		ButtonRandom[] tiles = getField(game.playScreen, "btRandom");
		// For each letter of CONMEO in order, the first visible tile showing it is tapped through
		// its first child.
		for (char c : "CONMEO".toCharArray()) {
			for (ButtonRandom tile : tiles) {
				if (tile.isVisible() && tile.getText().equals("" + c)) {
					tap(tile.getChildren().get(0));
					break;
				}
			}
		}
		assertEquals(182, Assets.currentLevel);
		assertTrue(Assets.coin - coins >= 3 && Assets.coin - coins <= 5);
		// 16 turns of 0.1 s, 7 frames each at 60 fps
		frames(2000);
		assertSame(game.nextScreen, game.getScreen());
		assertEquals("Con mèo", ((Label) getField(game.nextScreen, "lblDapAn")).getText().toString());
	}

	@Test
	public void pastLastQuestionClosesToMenu() throws Exception {
		play(184);
		// Level 184 is past the questions the server holds, so the out-of-questions dialog shows
		// instead of a picture.
		await(() -> outOfQuestion() != null);
		AlertDialog alert = outOfQuestion();
		frames(200);
		assertEquals(0, ShadowToast.shownToastCount());
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		frames(50);
		assertFalse(alert.isShowing());
		assertSame(game.menuScreen, game.getScreen());
	}

	@Test
	public void unreachableServerTellsToConnect() throws Exception {
		// Binding and closing a socket leaves a local port that refuses connections, so requests
		// through the proxy fail at once.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		proxy(closed.getLocalPort());
		play(181);
		await(() -> outOfQuestion() != null);
		await(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("Bạn hãy bật kết nối mạng để nhận được câu hỏi mới nhất!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void questionThatCantBeShownClosesLoading() throws Exception {
		String question = "[{\"ID\":\"0\",\"question_num\":\"181\",\"question_answer\":\"CONMEO\",\"question_answer_sign\":\"Con mèo\",\"question_link\":";
		String withPicture = question + "\"http://www.questions.example/p.png\"}]";
		// no question, an empty link, a missing picture, one that isn't a picture, one too big for the buffer
		String[] answers = { "[]", question + "\"\"}]", withPicture, withPicture, withPicture };
		byte[][] pictures = { null, null, null, "x".getBytes(), new byte[600 * 1024] };
		// The launcher's progressDialog is read once; every case checks that this same dialog ends
		// up closed.
		Dialog loading = field(app, "progressDialog");
		for (int i = 0; i < answers.length; i++) {
			HttpServer s = serve(answers[i], pictures[i]);
			play(181);
			await(() -> outOfQuestion() != null);
			frames(50);
			assertFalse("case " + i, loading.isShowing());
			// Dismissing the alert before the next round keeps outOfQuestion from finding this
			// round's dialog again.
			outOfQuestion().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			frames(50);
			s.stop(0);
		}
	}

	@Test
	public void httpConnectLogsQuestion181() throws Exception {
		new HttpConnect();
		// Entries 1 to 5 under the tag test must be the fields of question 181 in order; the first
		// is not checked.
		await(() -> ShadowLog.getLogsForTag("test").size() >= 6);
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) {
			logged.add(item.msg);
		}
		assertEquals("[0, 181, http://www.questions.example/batchu2/pic/181.png, CONMEO, Con mèo]",
				logged.subList(1, 6).toString());
	}

	@Test
	public void httpConnectKeepsAnswerWithoutQuestion() throws Exception {
		HttpServer s = serve("[]", null);
		HttpConnect h = new HttpConnect();
		await(() -> getField(h, "status") != null);
		// The extra 200 ms lets any later write to status happen, so the check shows the raw "[]"
		// reply is kept.
		Thread.sleep(200);
		assertEquals("[]", getField(h, "status"));
		s.stop(0);
	}

	@Test
	public void editedQuestionGetsNewLetters() throws Exception {
		// 182 comes with ID 1: letters saved for it before must not be reused
		Assets.putGeneratedLevel(182);
		Assets.putSavedRandomArray("WWWWWWWWWWWWWW");
		play(182);
		await(() -> getField(game.playScreen, "btRandom") != null);
		String letters = "";
		for (ButtonRandom tile : (ButtonRandom[]) getField(game.playScreen, "btRandom")) {
			letters += tile.getText();
		}
		// The tiles on screen are what is now saved, and 182 is recorded as the level they were
		// made for.
		assertEquals(letters, Assets.getSavedRandomChar());
		assertEquals(182, Assets.getGeneratedLevel());
		for (char c : "BANHMI".toCharArray()) {
			letters = letters.replaceFirst("" + c, "");
		}
		// Removing one tile per letter of BANHMI must leave 8 tiles that aren't W, which the all-W
		// saved letters could not give.
		assertEquals(8, letters.replace("W", "").length());
	}
}
