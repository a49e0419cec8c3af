/*
 * Posted to the UI thread by CreditLockSprite; it reaches the activity through the lock's scene
 * and calls redeemBonusCredits on it.
 */
package com.garrerio.android.adventures4x4x2;

final class CreditUnlockRunnable implements Runnable {

	final CreditLockSprite lock;
	
	CreditUnlockRunnable(CreditLockSprite lock) {
		this.lock = lock;
	}
	
	public void run() {
		((Adventures4x4Activity)this.lock.scene.activity).redeemBonusCredits();
	}
}
