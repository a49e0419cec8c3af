/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.a;

import android.graphics.Typeface;

/** A font: a typeface at a size in a colour. */
public class a_2 {
	private final c manager;
	public final Typeface typeface;
	public final float size;
	public final int color;

	public a_2(c manager, Typeface typeface, float size, int color) {
		this.manager = manager;
		this.typeface = typeface;
		this.size = size;
		this.color = color;
	}

	/** Loads the font into its font manager. */
	public void b() {
		manager.a(this);
	}
}
