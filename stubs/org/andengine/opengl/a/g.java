/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.a;

import android.graphics.Typeface;

/** A font with an outline colour. */
public class g extends a_2 {
	public final int strokeColor;

	public g(c manager, Typeface typeface, float size, int color, int strokeColor) {
		super(manager, typeface, size, color);
		this.strokeColor = strokeColor;
	}
}
