/* Stand-in for the obfuscated 2D engine: a plain replacement that lets the game run; nothing is drawn. */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

/** Makes texture regions from image assets under a base path. */
public final class b {
	private static String basePath = "";

	/** Sets the asset folder that later names are read from. */
	public static void a(String path) {
		basePath = path;
	}

	/** A region the size of the named image. */
	public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String name) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(basePath + name)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing image asset " + basePath + name, e);
		}
		return new org.andengine.opengl.c.c.b(atlas, bounds.outWidth, bounds.outHeight);
	}
}
