/*
 * Describes one track piece: its position, its layer, and a texture file name built from the track
 * name and the piece index.
 */
package com.garrerio.android.adventures4x4x2;

import com.badlogic.gdx.math.Vector2;

public final class TrackPiece {
	public Vector2 position;
	public int layer;
	final FileEntry track;
	String textureName;
	public TrackPiece(FileEntry track, float x, float y, int index, String trackName, int z) {
		this.track = track;
		this.position = new Vector2(x, y);
		// For example, track "hill" with index 3 gives "hill_piece3.png".
		this.textureName = trackName + "_piece" + index + ".png";
		this.layer = z;
	}
}
