/*
 * Shows a short toast naming the new driver, using the activity reached through the sprite's
 * scene; CindySelectSprite posts it through runOnUiThread.
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

final class CindyToastRunnable implements Runnable {

	final CindySelectSprite sprite;
	
	CindyToastRunnable(CindySelectSprite sprite) {
		this.sprite = sprite;
	}
	
	public void run() {
		Toast.makeText(this.sprite.scene.activity, "Cindy has taken the wheel", Toast.LENGTH_SHORT).show();
	}
}
