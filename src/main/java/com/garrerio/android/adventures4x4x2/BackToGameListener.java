package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

/**
 * Closes the quit dialog and stays in the game.
 */
final class BackToGameListener implements DialogInterface.OnClickListener {
	final QuitDialogRunnable runnable;

	BackToGameListener(QuitDialogRunnable runnable) {
		this.runnable = runnable;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
