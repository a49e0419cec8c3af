/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/** Keeps the texture atlases that have been loaded. */
public class TextureManager {
	public final List<org.andengine.opengl.c.a.a.a_2> loaded = new ArrayList<>();

	/** Loads a texture atlas. */
	public void a(org.andengine.opengl.c.a.a.a_2 atlas) {
		loaded.add(atlas);
	}
}
