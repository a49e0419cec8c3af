/*
 * Handles the purchase button by posting a PurchaseRunnable through runOnUiThread, which runs it
 * at once when already on the UI thread.
 */
package com.garrerio.android.adventures4x4x2;

import android.view.View;

final class PurchaseClickListener implements View.OnClickListener {
    final BonusDialogRunnable owner;

    PurchaseClickListener(BonusDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ((Adventures4x4Activity) owner.owner.activity).runOnUiThread(new PurchaseRunnable(this));
    }
}
