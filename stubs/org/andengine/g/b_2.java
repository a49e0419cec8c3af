/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.g;

/** Horizontal alignment. */
public enum b_2 {
	LEFT, CENTER
}
