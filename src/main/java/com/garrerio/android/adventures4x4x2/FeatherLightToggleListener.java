/*
 * Copies the clicked box's state into unlocks.featherLightCars, which the dialog also uses to
 * pre-check the box; only memory changes, and nothing is written to the database here.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;
import android.widget.CheckBox;

/**
 * OnClickListener for toggling Feather Light cars
 */
final class FeatherLightToggleListener implements View.OnClickListener {

    final BonusDialogRunnable owner;
    private final CheckBox cb;

    FeatherLightToggleListener(BonusDialogRunnable owner, final CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        owner.owner.unlocks.featherLightCars = cb.isChecked();
    }
}
