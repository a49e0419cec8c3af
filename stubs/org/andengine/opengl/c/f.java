/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.c;

/** Texture options. */
public final class f {
	public static final f b = new f();
	public static final f c = new f();
	public static final f f = new f();
}
