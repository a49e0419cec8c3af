/*
 * Toggles free accessories for the current profile: the activity's zeroPriceAccessories flag
 * follows the box, and a ProfileSettingInt row labelled 'zeropriceacc' with value 1 is added or
 * removed for that profileId.
 */
package com.garrerio.android.adventures4x4x2;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;

/**
 * OnClickListener to toggle on/off accessory purchasing
 */
final class ZeroPriceAccessoriesToggleListener implements View.OnClickListener {

    final BonusDialogRunnable owner;
    private final CheckBox cb;

    ZeroPriceAccessoriesToggleListener(final BonusDialogRunnable owner, final CheckBox cb) {
        this.owner = owner;
        this.cb = cb;
    }


    @Override
    public final void onClick(View v) {
        ((Adventures4x4Activity) owner.owner.activity).zeroPriceAccessories = cb
            .isChecked();
        DatabaseHelper databasehelper = new DatabaseHelper(
            owner.owner.activity.getBaseContext());
        SQLiteDatabase sqlitedatabase = databasehelper.getWritableDatabase();
        // INSERT OR IGNORE skips the insert when it would conflict with an existing row, so
        // re-checking the box never raises a constraint error.
        if (((Adventures4x4Activity) owner.owner.activity).zeroPriceAccessories) {
            sqlitedatabase
                .execSQL("INSERT OR IGNORE INTO ProfileSettingInt (profile_id,SettingLabel,SettingValue) VALUES ("
                    + ((Adventures4x4Activity) owner.owner.activity).profileId
                    + ",'zeropriceacc',1);");
        } else {
            // The delete matches both label and profile_id; for example, profileId 3 removes only
            // profile 3's flag and leaves other profiles' choices intact.
            sqlitedatabase
                .execSQL("DELETE FROM ProfileSettingInt WHERE SettingLabel = 'zeropriceacc' AND profile_id="
                    + ((Adventures4x4Activity) owner.owner.activity).profileId);
        }
        sqlitedatabase.close();
    }
}
