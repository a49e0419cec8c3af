package com.garrerio.android.adventures4x4x2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Texture regions loaded from asset lists: a plain list of image names, one a line, the images
 * beside the list.
 */
public final class AssetBundle {

	private static final int ATLAS_SIZE = 2048;

	public final String resolutionFolder;
	private final HashMap<String, org.andengine.opengl.c.c.b> regions = new HashMap<String, org.andengine.opengl.c.c.b>();

	public AssetBundle() {
		this("");
	}

	public AssetBundle(String resolutionFolder) {
		this.resolutionFolder = resolutionFolder;
	}

	/** Loads the list of that name in gfx/resolutionFolder/; false where there is none. */
	public boolean loadAssetList(org.andengine.f.a.b activity, String name) {
		return loadAssetListFromPath(activity, "gfx/" + this.resolutionFolder + "/" + name);
	}

	/** Loads each image the list at path names; false where there is no such list. */
	public boolean loadAssetListFromPath(org.andengine.f.a.b activity, String path) {
		StringBuilder names = new StringBuilder();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open(path)));
			for (String line = in.readLine(); line != null; line = in.readLine())
				names.append(line.trim()).append('\n');
			in.close();
		} catch (IOException e) {
			return false;
		}
		org.andengine.opengl.c.a.a.b.a(path.substring(0, path.lastIndexOf('/') + 1));
		for (String name : names.toString().split("\n")) {
			if (name.isEmpty())
				continue;
			org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(activity.A(), ATLAS_SIZE, ATLAS_SIZE, org.andengine.opengl.c.f.c);
			this.regions.put(name, org.andengine.opengl.c.a.a.b.a(atlas, activity, name));
			atlas.f();
		}
		return true;
	}

	public boolean loadTexturePack(org.andengine.f.a.b activity, String path) {
		return loadAssetListFromPath(activity, path);
	}

	public boolean loadAnimation(org.andengine.f.a.b activity, String path) {
		return loadAssetListFromPath(activity, path);
	}

	/** The region loaded under that name, or null. */
	public org.andengine.opengl.c.c.b a(String name) {
		return this.regions.get(name);
	}
}
