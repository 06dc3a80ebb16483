package com.welravio.device;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Device stand-in: the GL calls libGDX's AndroidGL20 makes that Robolectric's ShadowGLES20 does not
 * answer. Shaders compile and programs link (with no attributes or uniforms to list), and the
 * driver reports OpenGL ES 2.0 with no extensions. Nothing is drawn.
 */
@Implements(GLES20.class)
public class ShadowDeviceGLES20 extends ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Only compile status reads 1; other queries, such as the info log length, read 0, unlike
		// a driver.
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		switch (name) {
		case GLES20.GL_VERSION:
			return "OpenGL ES 2.0 stand-in";
		case GLES20.GL_EXTENSIONS:
			return "";
		default:
			return "stand-in";
		}
	}
}
