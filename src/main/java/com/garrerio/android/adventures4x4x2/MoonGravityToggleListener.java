/*
 * Sets unlocks.moonGravity to the box's new checked state on each click; the dialog seeds the box
 * from that field, and this listener writes nothing to storage.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;
import android.widget.CheckBox;

/**
 * OnClickListener for toggling moon gravity
 */
final class MoonGravityToggleListener implements View.OnClickListener {

    final BonusDialogRunnable owner;
    private final CheckBox cb;

    MoonGravityToggleListener(final BonusDialogRunnable owner, final CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        owner.owner.unlocks.moonGravity = cb.isChecked();
    }
}
