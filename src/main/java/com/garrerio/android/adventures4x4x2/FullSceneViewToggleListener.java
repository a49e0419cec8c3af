/*
 * Stores the box's new checked state in unlocks.fullSceneView; the box has already toggled before
 * this listener runs. The change stays in memory, with no database write here.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;
import android.widget.CheckBox;

/**
 * OnClickListener for toggling full scene view
 */
final class FullSceneViewToggleListener implements View.OnClickListener {

    final BonusDialogRunnable owner;
    private final CheckBox cb;

    FullSceneViewToggleListener(BonusDialogRunnable owner, CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }

    @Override
    public final void onClick(View v) {
        owner.owner.unlocks.fullSceneView = cb.isChecked();
    }
}
