/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.b.c;

/** Screen orientations. */
public enum e {
	LANDSCAPE_FIXED
}
