/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.c.b.a;

/** A path modifier that follows the points it is given. */
public interface c {
	void a(float x, float y);
}
