/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

/** Makes fonts from a typeface or from a font asset under a base path. */
public final class b {
	private static String basePath = "";

	/** Sets the asset folder that font files are read from. */
	public static void a(String path) {
		basePath = path;
	}

	public static a_2 a(c manager, org.andengine.opengl.c.TextureManager textures, int width, int height, Typeface typeface, float size) {
		return new a_2(manager, typeface, size, Color.WHITE);
	}

	public static a_2 a(c manager, org.andengine.opengl.c.TextureManager textures, int width, int height, Typeface typeface, float size, org.andengine.g.e.a color) {
		return new a_2(manager, typeface, size, color.f());
	}

	public static g a(c manager, org.andengine.opengl.c.a.a.a_2 texture, Typeface typeface, float size) {
		return new g(manager, typeface, size, Color.WHITE, Color.BLACK);
	}

	public static g a(c manager, org.andengine.opengl.c.a.a.a_2 texture, AssetManager assets, String name, float size, int color, int strokeColor) {
		return new g(manager, Typeface.createFromAsset(assets, basePath + name), size, color, strokeColor);
	}
}
