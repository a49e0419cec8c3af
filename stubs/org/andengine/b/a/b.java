/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.b.a;

/** The camera: the part of the world that the screen shows. */
public class b {
	public final float x, y, width, height;

	public b(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
