package com.welravio.batchu.cauhoimoi;

import com.badlogic.gdx.Game;
import com.welravio.batchu.cauhoimoi.resource.Assets;
import com.welravio.batchu.cauhoimoi.screen.AchievementScreen;
import com.welravio.batchu.cauhoimoi.screen.MenuScreen;
import com.welravio.batchu.cauhoimoi.screen.NextScreen;
import com.welravio.batchu.cauhoimoi.screen.PlayScreen;

public class BatChu extends Game {
	public static String versionName;
	
	// Own handler (bien cho no truy cap tu class khac)
	public IRequestHandler myHandler;
	public BatChu(IRequestHandler ihandler) {
		this.myHandler = ihandler;
	}

	// Cac screen duoc use trong game
	public MenuScreen menuScreen;
	public PlayScreen playScreen;
	public NextScreen nextScreen;
	public AchievementScreen achievementScreen;
	// create
	public void create() {
		Assets.loadAssets();
		// finishLoading blocks until every queued asset is loaded; setupTexture and the screen
		// constructors below read from Assets, so they must run after it.
		Assets.assetManager.finishLoading();
		
		// bat dau create va set cac texture
		Assets.setupTexture();
		// create after assets 
		menuScreen = new MenuScreen(this);
		playScreen = new PlayScreen(this);
		nextScreen = new NextScreen(this);
		achievementScreen = new AchievementScreen(this);
		
		// Static and set only after the screens are built, so screen constructors cannot rely on
		// it.
		versionName = myHandler.getGameVersion();
		setScreen(menuScreen);
	}

}
