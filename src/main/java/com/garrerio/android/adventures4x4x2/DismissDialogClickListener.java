/*
 * Closes the dialog it was built with when the clicked view is tapped; dismiss, unlike cancel,
 * does not fire an OnCancelListener.
 */
package com.garrerio.android.adventures4x4x2;

import android.app.Dialog;
import android.view.View;

/**
 * OnClickListener for closing the dialog
 */
final class DismissDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;
    /*package*/ final OptionsPage owner;

    DismissDialogClickListener(OptionsPage owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
