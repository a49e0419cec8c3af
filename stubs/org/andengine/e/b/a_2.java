/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.e.b;

/** A touch event; e() gives its action, 0 down and 1 up as in MotionEvent. */
public class a_2 {
	private final int action;

	public a_2(int action) {
		this.action = action;
	}

	public int e() {
		return action;
	}
}
