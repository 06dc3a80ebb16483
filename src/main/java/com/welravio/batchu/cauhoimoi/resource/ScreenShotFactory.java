/*
 * Grabs the back buffer on each call, copies it into an RGBA8888 Pixmap and writes it as a PNG to
 * external data/share.png, replacing any earlier shot. A failure is only printed, so callers
 * cannot tell whether the write worked.
 */
package com.welravio.batchu.cauhoimoi.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * Saves the current frame for sharing; PlayScreen hands the same path to sharePic.
 */
public class ScreenShotFactory {
	public static void saveScreenshot() {
		try {
			int w = Gdx.graphics.getBackBufferWidth();
			int h = Gdx.graphics.getBackBufferHeight();
			// flipped so the PNG is not upside down
			byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
			Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
			// Both buffers hold w*h*4 bytes in RGBA order, so the whole array fits the pixmap
			// without any conversion.
			BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
			PixmapIO.writePNG(Gdx.files.external("data/share.png"), pixmap);
			pixmap.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
