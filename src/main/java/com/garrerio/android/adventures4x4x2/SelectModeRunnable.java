/*
 * Asks the activity's sceneController to show scene 2. The BaseScene is kept only to reach its
 * activity.
 */
package com.garrerio.android.adventures4x4x2;

final class SelectModeRunnable implements Runnable {
	final BaseScene scene;

	SelectModeRunnable(BaseScene scene) {
		this.scene = scene;
	}

	public void run() {
		((Adventures4x4Activity)this.scene.activity).sceneController.showScene(2);
	}
}
