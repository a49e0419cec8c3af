/*
 * Posted to the UI thread by CarLockSprite; it reaches the activity through the lock's scene and
 * calls redeemAllCars.
 */
package com.garrerio.android.adventures4x4x2;

final class CarUnlockRunnable implements Runnable {

	final CarLockSprite lock;
	
	CarUnlockRunnable(CarLockSprite lock) {
		this.lock = lock;
	}
	
	public void run() {
		((Adventures4x4Activity)this.lock.scene.activity).redeemAllCars();
	}
}
