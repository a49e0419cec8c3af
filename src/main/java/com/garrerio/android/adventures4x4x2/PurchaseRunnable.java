package com.garrerio.android.adventures4x4x2;

/**
 * Posted to the UI thread, where it calls showPurchaseOptions on the activity.
 */
final class PurchaseRunnable implements Runnable {
    final PurchaseClickListener owner;

    PurchaseRunnable(PurchaseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((Adventures4x4Activity) owner.owner.owner.activity).showPurchaseOptions();
    }
}
