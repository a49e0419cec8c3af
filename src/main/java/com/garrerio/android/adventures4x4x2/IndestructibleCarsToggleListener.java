/*
 * Copies the checkbox's checked state into the indestructibleCars flag on the bonus dialog owner's
 * unlocks object each time the checkbox is clicked.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;
import android.widget.CheckBox;

final class IndestructibleCarsToggleListener implements View.OnClickListener {
	private final CheckBox checkBox;
	final BonusDialogRunnable owner;

	IndestructibleCarsToggleListener(BonusDialogRunnable bonusDialogRunnable,
			CheckBox checkBox) {
		this.owner = bonusDialogRunnable;
		this.checkBox = checkBox;
	}

	public final void onClick(View view) {
		this.owner.owner.unlocks.indestructibleCars = this.checkBox.isChecked();
	}
}
