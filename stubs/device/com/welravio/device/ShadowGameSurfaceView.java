package com.welravio.device;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import android.opengl.GLES20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Device stand-in for the GL thread: the renderer runs on the main looper. Once the view is
 * attached it gets onSurfaceCreated and onSurfaceChanged, then onDrawFrame every 16 ms while the
 * view is resumed. Idling the main looper runs the game frame by frame. The GL10 it hands over
 * answers glGetString through GLES20 (see ShadowDeviceGLES20) and ignores every other call.
 */
@Implements(GLSurfaceView.class)
public class ShadowGameSurfaceView extends ShadowSurfaceView {
	/**
	 * Fixed 16 ms between frames, where a device paces continuous rendering by the display.
	 */
	static final int FRAME_MS = 16;

	@RealObject
	GLSurfaceView view;
	GLSurfaceView.Renderer renderer;
	GL10 gl;
	int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
	boolean surfaceReady, paused;
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable frame = new Runnable() {
		public void run() {
			drawFrame();
		}
	};

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
		handler.post(frame);
	}

	void drawFrame() {
		handler.removeCallbacks(frame);
		if (paused || renderer == null) {
			return;
		}
		if (!surfaceReady) {
			// the surface exists once the view is attached to a window
			if (view.getRootWindowInsets() == null) {
				handler.postDelayed(frame, FRAME_MS);
				return;
			}
			surfaceReady = true;
			gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
					new InvocationHandler() {
						public Object invoke(Object proxy, Method method, Object[] args) {
							return method.getName().equals("glGetString") ? GLES20.glGetString((Integer) args[0]) : null;
						}
					});
			renderer.onSurfaceCreated(gl, null);
			renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
		}
		renderer.onDrawFrame(gl);
		if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
			handler.postDelayed(frame, FRAME_MS);
		}
	}

	@Implementation
	protected void setRenderMode(int renderMode) {
		this.renderMode = renderMode;
		if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY && !paused) {
			handler.post(frame);
		}
	}

	@Implementation
	protected int getRenderMode() {
		return renderMode;
	}

	@Implementation
	protected void requestRender() {
		if (renderMode != GLSurfaceView.RENDERMODE_CONTINUOUSLY && !paused) {
			handler.post(frame);
		}
	}

	@Implementation
	protected void queueEvent(Runnable event) {
		// Runs the event at once on the calling thread, where GLSurfaceView queues it for its GL
		// thread.
		event.run();
	}

	@Implementation
	protected void onPause() {
		paused = true;
		handler.removeCallbacks(frame);
	}

	@Implementation
	protected void onResume() {
		paused = false;
		handler.post(frame);
	}
}
