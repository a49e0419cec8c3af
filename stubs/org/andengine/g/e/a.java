/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.g.e;

/** A colour from red, green and blue parts between 0 and 1. */
public class a {
	public static final a E = new a(1, 1, 1);
	private final float red, green, blue;

	public a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/** The colour packed as an opaque ARGB int. */
	public int f() {
		return android.graphics.Color.rgb(Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
	}
}
