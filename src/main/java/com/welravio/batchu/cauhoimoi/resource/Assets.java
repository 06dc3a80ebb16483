/*
 * Loads the game's shared graphics, fonts and sounds into static fields, and keeps player progress
 * in a Preferences store that other code reads through this class. loadAssets only queues the
 * texture atlas and three sounds on an AssetManager. setupTexture must run once that manager has
 * finished loading, because it fetches them with get. It also builds three font sizes, the label
 * styles, and the question play order. On first play that order is shuffled and stored as a
 * comma-joined string of names; later launches read it back. Each setter writes one preference,
 * flushes it, and then re-reads the cached static copy (coin, currentLevel), so the cache always
 * mirrors the store after a call.
 */
package com.welravio.batchu.cauhoimoi.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welravio.batchu.cauhoimoi.object.Question;
import com.welravio.batchu.cauhoimoi.config.MConfig;

import java.util.Random;

public class Assets {
	public static TextureAtlas batchuAtlas;
	/**
	 * Atlas regions, all null until setupTexture assigns them.
	 */
	public static TextureRegion logo,bgMenu, btBatDau,btdownload, bthelp,btShare,btChu,btBack,chuanmen,btFacebook,btInvite,btXemVideo;
	public static TextureRegion matcuoi, quachuan, thientai, tuyevoi, top;
	public static TextureRegion achievement_notdone, achievement_done, achievement_got,achievement_press,achievement;
	/**
	 * Question names in play order joined with commas, including a trailing comma when freshly
	 * built, e.g. "a,b,c,".
	 */
	public static String questionString;
	/**
	 * Filled by splitting questionString; String.split drops trailing empty strings, so "a,b,c,"
	 * gives three entries.
	 */
	public static String[] questionArray;
	/**
	 * Cached copy of the stored level, refreshed by updateCurrentLevel; 1 when nothing is stored.
	 */
	public static int currentLevel;
	/**
	 * Scratch values for the swap in the shuffle loop of setupTexture.
	 */
	static int number;
	static Question temp;
	/**
	 * Generated in setupTexture; the numeric suffix is the pixel size passed to the generator.
	 */
	public static BitmapFont utm_intel_25, utm_intel_35, utm_intel_40;

	public static Random rd;

	public static TextureRegion bg_question, frame;
	public static TextureRegion ochurandom, ochutraloi, bgXu,khung;
	public static TextureRegion btBatDau_press, btdownload_press,bthelp_press,  btShare_press,  btChu_press, ochurandom_press, tieptheo, tieptheo_press;
	public static TextureRegion btinfo, btinfo_press;

	/**
	 * Created on the first loadAssets call and reused on later calls.
	 */
	public static AssetManager assetManager;
	public static Label.LabelStyle lblStyle_White, lblStyle_Orange_25,lblStyle_Black_25;
	public static Sound correct, wrong, votay;
	
	public static Preferences pref;
	/**
	 * Opens the preferences store named "l" on first use and returns the same instance afterwards;
	 * every method below that touches pref needs this or setupTexture to have run first.
	 */
	protected static Preferences getPrefs(){
	    if(pref==null){
	        pref = Gdx.app.getPreferences("l");
	    }
	    return pref;
	}

	/**
	 * Cached coin count, refreshed from preferences by updateCoin.
	 */
	public static int coin;

	/**
	 * Only queues loads; the assets become usable once the manager has been updated until
	 * finished.
	 */
	public static void loadAssets() {
		if (assetManager == null) {
			assetManager = new AssetManager();
		} else {
			// clear unloads everything the manager held, so a repeat call starts again from an
			// empty queue.
			assetManager.clear();
		}
		assetManager.load("img/batchu.pack", TextureAtlas.class);

		assetManager.load("gfx/correct.mp3", Sound.class);
		assetManager.load("gfx/wrong.mp3", Sound.class);
		assetManager.load("gfx/votay.mp3", Sound.class);
	}

	/**
	 * Needs loadAssets' queue to have finished loading. Builds fonts and regions, then sets up the
	 * question order and the cached progress values.
	 */
	public static void setupTexture() {
		pref = getPrefs();
		rd = new Random();
		// Each size uses its own generator, disposed right after generateFont; the generated
		// BitmapFont keeps its own texture.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/utm_intel.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 40;
		// Only these characters are baked into the font texture; text with any other character has
		// no glyph to draw.
		parameter.characters = "AĂÂBCDĐEÊFGHJIKLMNOÔƠPQRSTUƯVWXYZaăâbcdđeêfghjiklmnoôơpqrstuưvwxyz1234567890ÀàẰằẦầÈèỀềÌìÒòỒồỜờÙùỪừỲỳÁáẮắẤấÉéẾếÍíÓóỐốỚớÚúỨứÝýẢảẲẳẨẩẺẻỂểỈỉỎỏỔổỞởỦủỬửỶỷÃãẴẵẪẫẼẽỄễĨĩÕõỖỗỠỡŨũỮữỸỹẠạẶặẬậẸẹỆệỊịỌọỘộỢợỤụỰựỴỵ!`?\'.,;:()[]{}<>|/@^$-%+=#_&~*\"";
		utm_intel_40 = generator.generateFont(parameter);
		// Linear filtering keeps the font smooth when it is drawn scaled.
		utm_intel_40.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator.dispose();

		FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(Gdx.files.internal("fonts/utm_intel.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter2.size = 35;
		parameter2.characters = "AĂÂBCDĐEÊFGHJIKLMNOÔƠPQRSTUƯVWXYZaăâbcdđeêfghjiklmnoôơpqrstuưvwxyz1234567890ÀàẰằẦầÈèỀềÌìÒòỒồỜờÙùỪừỲỳÁáẮắẤấÉéẾếÍíÓóỐốỚớÚúỨứÝýẢảẲẳẨẩẺẻỂểỈỉỎỏỔổỞởỦủỬửỶỷÃãẴẵẪẫẼẽỄễĨĩÕõỖỗỠỡŨũỮữỸỹẠạẶặẬậẸẹỆệỊịỌọỘộỢợỤụỰựỴỵ!`?\'.,;:()[]{}<>|/@^$-%+=#_&~*\"";
		utm_intel_35 = generator2.generateFont(parameter2);
		utm_intel_35.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator2.dispose();

		FreeTypeFontGenerator generator3 = new FreeTypeFontGenerator(Gdx.files.internal("fonts/utm_intel.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter3 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter3.size = 25;
		parameter3.characters = "AĂÂBCDĐEÊFGHJIKLMNOÔƠPQRSTUƯVWXYZaăâbcdđeêfghjiklmnoôơpqrstuưvwxyz1234567890ÀàẰằẦầÈèỀềÌìÒòỒồỜờÙùỪừỲỳÁáẮắẤấÉéẾếÍíÓóỐốỚớÚúỨứÝýẢảẲẳẨẩẺẻỂểỈỉỎỏỔổỞởỦủỬửỶỷÃãẴẵẪẫẼẽỄễĨĩÕõỖỗỠỡŨũỮữỸỹẠạẶặẬậẸẹỆệỊịỌọỘộỢợỤụỰựỴỵ!`?\'.,;:()[]{}<>|/@^$-%+=#_&~*\"";
		utm_intel_25 = generator3.generateFont(parameter3);
		utm_intel_25.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator3.dispose();

		// AssetManager.get throws if the atlas has not finished loading.
		batchuAtlas = assetManager.get("img/batchu.pack", TextureAtlas.class);
		bgMenu = batchuAtlas.findRegion("bg_menu");
		// Regions on the same atlas page share one Texture, so each setFilter call sets the filter
		// of that page's texture.
		bgMenu.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		logo = batchuAtlas.findRegion("logo");
		logo.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btBatDau = batchuAtlas.findRegion("batdau");
		btBatDau.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btBatDau_press = batchuAtlas.findRegion("batdau_press");
		btBatDau_press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btdownload = batchuAtlas.findRegion("download");
		btdownload.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btdownload_press = batchuAtlas.findRegion("download_press");
		btdownload_press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		bthelp = batchuAtlas.findRegion("help");
		bthelp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bthelp_press = batchuAtlas.findRegion("help_press");
		bthelp_press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		btinfo = batchuAtlas.findRegion("info");
		btinfo.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btinfo_press = batchuAtlas.findRegion("info_press");
		btinfo_press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		btShare = batchuAtlas.findRegion("share");
		btShare.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btShare_press = batchuAtlas.findRegion("share_press");
		btShare_press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		btChu = batchuAtlas.findRegion("goiy");
		btChu.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btChu_press = batchuAtlas.findRegion("goiy_press");
		btChu_press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		btBack = batchuAtlas.findRegion("back");
		btBack.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		bg_question = batchuAtlas.findRegion("bg_question");
		bg_question.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		frame = batchuAtlas.findRegion("frame");
		frame.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		ochurandom = batchuAtlas.findRegion("ovuongchu");
		ochurandom.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		ochurandom_press = batchuAtlas.findRegion("ovuongchu_press");
		ochurandom_press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		ochutraloi = batchuAtlas.findRegion("ovuongdapan");
		ochutraloi.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		matcuoi = batchuAtlas.findRegion("matcuoi");
		matcuoi.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		quachuan = batchuAtlas.findRegion("quachuan");
		quachuan.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		thientai = batchuAtlas.findRegion("thientai");
		thientai.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tuyevoi = batchuAtlas.findRegion("tuyevoi");
		tuyevoi.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		chuanmen = batchuAtlas.findRegion("chuanmen");
		chuanmen.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tieptheo = batchuAtlas.findRegion("tieptheo");
		tieptheo.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tieptheo_press = batchuAtlas.findRegion("tieptheo_press");
		tieptheo_press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		khung = batchuAtlas.findRegion("khung");
		khung.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		bgXu = batchuAtlas.findRegion("xu_bg");
		bgXu.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btFacebook = batchuAtlas.findRegion("facebook");
		btFacebook.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btXemVideo = batchuAtlas.findRegion("videoad");
		btXemVideo.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btInvite = batchuAtlas.findRegion("invite");
		btInvite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// These regions are not dereferenced here; findRegion returns null for a missing name,
		// which for the regions above would throw at setFilter.
		achievement = batchuAtlas.findRegion("achievement");
		achievement_press = batchuAtlas.findRegion("achievement_press");
		achievement_done = batchuAtlas.findRegion("achievement_done");
		achievement_got = batchuAtlas.findRegion("achievement_got");
		achievement_notdone = batchuAtlas.findRegion("achievement_notdone");

		top = batchuAtlas.findRegion("top");

		correct = assetManager.get("gfx/correct.mp3", Sound.class);
		wrong = assetManager.get("gfx/wrong.mp3", Sound.class);
		votay = assetManager.get("gfx/votay.mp3", Sound.class);

		// The styles share the font objects.
		lblStyle_White = new Label.LabelStyle();
		lblStyle_White.font = utm_intel_40;
		lblStyle_White.fontColor = Color.WHITE;

		lblStyle_Orange_25 = new Label.LabelStyle();
		lblStyle_Orange_25.font = utm_intel_25;
		lblStyle_Orange_25.fontColor = Color.ORANGE;

		lblStyle_Black_25 = new Label.LabelStyle();
		lblStyle_Black_25.font = utm_intel_25;
		lblStyle_Black_25.fontColor = Color.BLACK;

		// Defaults to true when the key is absent, so a fresh install takes the shuffle branch.
		boolean firstTimePlay = pref.getBoolean(MConfig.FIRST_TIME_PLAY, true);
		coin = pref.getInteger(MConfig.COIN, 0);

		questionString = "";
		if (firstTimePlay) {
			DataLoad.loadData();
			pref.putBoolean(MConfig.FIRST_TIME_PLAY, false);
			pref.flush();
			// shuffle the question order once and persist it
			for (int i = 0; i < DataLoad.data.size(); i++) {

				number = rd.nextInt(DataLoad.data.size());
				temp = DataLoad.data.get(i);
				DataLoad.data.set(i, DataLoad.data.get(number));
				DataLoad.data.set(number, temp);
			}

			// Joins the shuffled names, each followed by a comma.
			for (int i = 0; i < DataLoad.data.size(); i++) {
				questionString += DataLoad.data.get(i).getName() + ",";
			}
			// Persisted so every later launch replays the same order.
			pref.putString(MConfig.RANDOM_QUEST, questionString);
			pref.flush();
		} else {
			// Later launches read the stored order, falling back to an empty string.
			questionString = pref.getString(MConfig.RANDOM_QUEST, "");
		}

		// Reloading resets DataLoad.data to file order in both branches, so the shuffled order
		// survives only in questionString and questionArray.
		DataLoad.loadData();
		Assets.updateCurrentLevel();
		questionArray = questionString.split(",");
	}

	/**
	 * Relies on currentLevel matching the store; e.g. currentLevel 4 stores 5, then
	 * updateCurrentLevel sets the cache to 5.
	 */
	public static void increaseCurrentLevel() {
		pref.putInteger(MConfig.CURRENT_LEVEL, currentLevel + 1);
		pref.flush();
		Assets.updateCurrentLevel();
	}
	
	/**
	 * Stores any int as given, with no range check, then refreshes the cache.
	 */
	public static void setCurrentLevel(int level) {
		pref.putInteger(MConfig.CURRENT_LEVEL, level);
		pref.flush();
		Assets.updateCurrentLevel();
	}

	public static void saveHintChar(String hint){
		pref.putString(MConfig.SAVED_CHAR, hint);
		pref.flush();
	}
	public static String getHintChar(){
		return pref.getString(MConfig.SAVED_CHAR, "");
	}

	/**
	 * No upper limit is applied; e.g. coin 10 plus 5 stores 15, and a very large sum wraps as int
	 * arithmetic does.
	 */
	public static void increaseCoin(int amount) {
		pref.putInteger(MConfig.COIN, coin + amount);
		pref.flush();
		updateCoin();
	}

	/**
	 * Spends only when enough coins exist; e.g. coin 3 and amount 5 leaves everything unchanged,
	 * and the caller gets no signal.
	 */
	public static void decreaseCoin(int amount) {
		if (coin >= amount) {
			pref.putInteger(MConfig.COIN, coin - amount);
			pref.flush();
			updateCoin();
		}
	}

	/**
	 * Re-reads the stored coin count, defaulting to 0, and caches it.
	 */
	public static int updateCoin() {
		coin = pref.getInteger(MConfig.COIN, 0);
		return coin;
	}

	public static int updateCurrentLevel() {
		currentLevel = pref.getInteger(MConfig.CURRENT_LEVEL, 1);
		return currentLevel;
	}
	
	/**
	 * Returns the string saved by putSavedRandomArray, or an empty string when none is saved.
	 */
	public static String getSavedRandomChar(){
		return pref.getString(MConfig.SAVED_RANDOM_CHAR, "");
	}
	
	public static void putSavedRandomArray(String randomChar){
		pref.putString(MConfig.SAVED_RANDOM_CHAR, randomChar);
		pref.flush();
	}

	/**
	 * Returns 0 when no level has been stored.
	 */
	public static int getGeneratedLevel(){
		return pref.getInteger(MConfig.GENERATED_RANDOM_CHAR_LEVEL, 0);
	}
	
	public static void putGeneratedLevel(int level){
		pref.putInteger(MConfig.GENERATED_RANDOM_CHAR_LEVEL, level);
		pref.flush();
	}
}
