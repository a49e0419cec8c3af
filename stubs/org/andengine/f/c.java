/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.f;

/** Told the scene that the game starts with. */
public interface c {
	void a(org.andengine.c.d.Scene scene);
}
