/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.c.d.a;

/** A background made of a sprite. */
public class f {
	public final org.andengine.c.f.e sprite;

	public f(org.andengine.c.f.e sprite) {
		this.sprite = sprite;
	}
}
