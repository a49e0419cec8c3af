/*
 * Cancels the dialog whose button was pressed; cancel, unlike dismiss, also fires any
 * OnCancelListener set on that dialog.
 */
package com.garrerio.android.adventures4x4x2;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final GameMenu owner;

    CancelDialogClickListener(GameMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
