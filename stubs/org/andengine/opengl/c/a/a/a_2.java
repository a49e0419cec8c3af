/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.c.a.a;

/** A bitmap texture atlas of a given size. */
public class a_2 {
	private final org.andengine.opengl.c.TextureManager manager;
	public final int width;
	public final int height;
	public final org.andengine.opengl.c.f options;

	public a_2(org.andengine.opengl.c.TextureManager manager, int width, int height, org.andengine.opengl.c.f options) {
		this.manager = manager;
		this.width = width;
		this.height = height;
		this.options = options;
	}

	/** Loads the atlas into its texture manager. */
	public void f() {
		manager.a(this);
	}
}
