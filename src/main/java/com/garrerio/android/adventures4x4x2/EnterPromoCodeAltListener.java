package com.garrerio.android.adventures4x4x2;

import android.view.View;

/**
 * OnClickListener for the promo code button
 * This listener is used if the full game is unlocked and more buttons are added to the dialog
 */
final class EnterPromoCodeAltListener implements View.OnClickListener {

    final BonusDialogRunnable owner;

    EnterPromoCodeAltListener(BonusDialogRunnable owner) {
        this.owner = owner;
    }


    /**
     * Same action as EnterPromoCodeListener. Only the dialog variant that attaches it differs.
     */
    @Override
    public final void onClick(View v) {
        ((Adventures4x4Activity) owner.owner.activity).showPromoCodeDialog();
    }
}
