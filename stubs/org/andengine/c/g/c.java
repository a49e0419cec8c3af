/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.c.g;

/** Text options. */
public class c {
	public final org.andengine.g.b_2 align;

	public c(org.andengine.g.b_2 align) {
		this.align = align;
	}
}
