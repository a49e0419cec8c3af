/*
 * Shows a short toast naming the new driver. SidSelectSprite posts it through runOnUiThread just
 * before calling selectDriver(0).
 */
package com.garrerio.android.adventures4x4x2;

import android.widget.Toast;

final class SidToastRunnable implements Runnable {

	final SidSelectSprite sprite;
	
	SidToastRunnable(SidSelectSprite sprite) {
		this.sprite = sprite;
	}
	
	public void run() {
		Toast.makeText(this.sprite.scene.activity, "Sid has taken the wheel", Toast.LENGTH_SHORT).show();
	}
}
