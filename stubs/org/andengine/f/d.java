/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.f;

/** Told when the scene is populated. */
public interface d {
	void a();
}
