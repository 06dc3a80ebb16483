package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in: replaces Android's native EGL context under Robolectric. It holds no GL; the
 * GL10 that the renderer gets comes from ShadowGameSurfaceView.
 */
public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	/**
	 * Gives null, where Android's own returns a GL object.
	 */
	public GL getGL() {
		return null;
	}
}
