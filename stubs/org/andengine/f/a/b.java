/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.f.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The game activity: b() gives the engine options, g() sets the content view; once the surface
 * view is laid out, the resources, the scene and its population follow, in that order.
 */
public abstract class b extends Activity {
	public org.andengine.b.Engine aK;
	public org.andengine.opengl.e.i aL;
	private boolean gameCreated;

	public abstract org.andengine.b.c.b b();

	protected abstract void g();

	public abstract void a(org.andengine.f.b callback);

	public abstract void a(org.andengine.f.c callback);

	public abstract void a(org.andengine.f.d callback);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.aK = new org.andengine.b.Engine(b());
		g();
	}

	/** Called by the surface view once it has a size; creates the game the first time. */
	public void onSurfaceCreated() {
		if (gameCreated)
			return;
		gameCreated = true;
		a(new org.andengine.f.b() {
			public void a() {
				b.this.a(new org.andengine.f.c() {
					public void a(org.andengine.c.d.Scene scene) {
						aK.a(scene);
						b.this.a(new org.andengine.f.d() {
							public void a() {
							}
						});
					}
				});
			}
		});
	}

	public org.andengine.b.Engine y() {
		return aK;
	}

	public org.andengine.opengl.d.e z() {
		return aK.vertexBufferObjectManager;
	}

	public org.andengine.opengl.c.TextureManager A() {
		return aK.textureManager;
	}

	public org.andengine.opengl.a.c B() {
		return aK.fontManager;
	}

	/** Layout params of the surface view: the whole space, centred. */
	public static FrameLayout.LayoutParams D() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}
}
