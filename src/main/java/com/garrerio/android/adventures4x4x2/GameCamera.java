package com.garrerio.android.adventures4x4x2;

/** The engine's camera, width by height from the origin. */
final class GameCamera extends org.andengine.b.a.b {
	GameCamera(int width, int height) {
		super(0, 0, width, height);
	}
}
