package com.garrerio.android.adventures4x4x2;

import android.view.View;

/**
 * OnClickListener for the promo code button
 * This listener is used if the full game is not unlocked.
 */
final class EnterPromoCodeListener implements View.OnClickListener {

    final BonusDialogRunnable owner;

    EnterPromoCodeListener(BonusDialogRunnable owner) {
        this.owner = owner;
    }


    /**
     * Same action as EnterPromoCodeAltListener. Only the dialog variant that attaches it differs.
     */
    @Override
    public final void onClick(View v) {
        ((Adventures4x4Activity) owner.owner.activity).showPromoCodeDialog();
    }
}
