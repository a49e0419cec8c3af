/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

/** Keeps the fonts that have been loaded. */
public class c {
	public final List<a_2> loaded = new ArrayList<>();

	/** Loads a font. */
	public void a(a_2 font) {
		loaded.add(font);
	}
}
