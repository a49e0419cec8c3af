/*
 * Handles the Quit button of the quit dialog: it stops and releases the activity's titleMusic,
 * clears the field, then finishes the activity. titleMusic must be non-null here, because it is
 * dereferenced without a check.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

final class QuitConfirmListener implements DialogInterface.OnClickListener {

	final QuitDialogRunnable runnable;
	
	QuitConfirmListener(QuitDialogRunnable runnable) {
		this.runnable = runnable;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		((Adventures4x4Activity)runnable.scene.activity).titleMusic.stop();
		((Adventures4x4Activity)runnable.scene.activity).titleMusic.release();
		((Adventures4x4Activity)runnable.scene.activity).titleMusic = null;
		runnable.scene.activity.finish();
	}

}
