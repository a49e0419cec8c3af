/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.d;

/** The vertex buffer object manager; with nothing drawn it holds nothing. */
public class e {
}
