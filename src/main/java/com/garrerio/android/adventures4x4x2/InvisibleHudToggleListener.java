/*
 * Copies the clicked box's checked state into unlocks.invisibleHud as a memory-only change; the
 * box is already toggled when onClick runs, so the value is the new one.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;
import android.widget.CheckBox;

/**
 * OnClickListener for toggling invisible hud
 */
final class InvisibleHudToggleListener implements View.OnClickListener {

    final BonusDialogRunnable owner;
    private final CheckBox cb;

    InvisibleHudToggleListener(final BonusDialogRunnable owner, final CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(final View v) {
        owner.owner.unlocks.invisibleHud = cb.isChecked();
    }
}
