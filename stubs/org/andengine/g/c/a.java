/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.g.c;

/**
 * Base64 in the real engine. This stand-in returns its input's bytes unchanged: it is not a
 * working decoder, and what it returns is only kept.
 */
public final class a {
	public static byte[] a(String input) {
		return input.getBytes();
	}
}
