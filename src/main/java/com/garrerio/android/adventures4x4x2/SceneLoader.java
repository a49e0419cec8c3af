package com.garrerio.android.adventures4x4x2;

/**
 * The owner that PieceSprite and OtherPieceSprite keep. The track and level loading that creates
 * those sprites is not part of this program, so nothing here is called.
 */
final class SceneLoader {
}
