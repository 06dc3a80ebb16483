package com.welravio.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Device stand-in: AndroidGraphics.destroy() waits for the GL thread to run a last frame. Here the
 * frames run on the main looper, the thread that waits, so the last frame runs at once.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowDeviceGraphics {
	@RealObject
	AndroidGraphics graphics;

	@Implementation
	protected void destroy() {
		ReflectionHelpers.setField(graphics, "running", false);
		ReflectionHelpers.setField(graphics, "destroy", true);
		// Gets a null GL10, where a GL thread would pass its own.
		graphics.onDrawFrame(null);
	}
}
