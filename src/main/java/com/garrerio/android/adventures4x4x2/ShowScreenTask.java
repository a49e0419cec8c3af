/*
 * Runnable that asks the activity's scene controller to show scene 2 when run.
 */
package com.garrerio.android.adventures4x4x2;

final class ShowScreenTask implements Runnable {
	final GameMenu owner;

	ShowScreenTask(GameMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		((Adventures4x4Activity) this.owner.activity).sceneController.showScene(2);
	}
}
