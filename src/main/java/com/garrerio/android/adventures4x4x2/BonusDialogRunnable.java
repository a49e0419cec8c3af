/*
 * Builds and shows the bonus dialog: it reads the saved 'downloadURI' from the System table, then
 * places a header row with a Close button above a scrolling option list. A locked game
 * (fullGameUnlocked false) gets purchase and promo-code buttons. An unlocked game gets a
 * promo-code button, a download URI field and one checkbox per bonus. Each bonus appears either as
 * a disabled box naming how to earn it or as a live box whose listener writes the choice into
 * owner.unlocks or the activity. The Close listener gets the URI as loaded, so it can tell whether
 * the field was edited.
 */
package com.garrerio.android.adventures4x4x2;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

final class BonusDialogRunnable implements Runnable {

    /**
     * Menu that gives access to the activity and the unlocks object; the listeners built here
     * reach both through owner.owner.
     */
    final GameMenu owner;

    BonusDialogRunnable(GameMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Opened for the single URI lookup, but closed only at the end of run, after the whole
        // layout has been built.
        DatabaseHelper databasehelper = new DatabaseHelper(
            owner.activity);
        SQLiteDatabase sqlitedatabase = databasehelper.getReadableDatabase();

        // Created before the lookup so the stored URI can be placed straight into it; it is only
        // added to the layout in the unlocked branch.
        final EditText downloadEText = new EditText(owner.activity);
        Cursor cursor = sqlitedatabase
            .rawQuery("SELECT value FROM System WHERE key='downloadURI';", null);
        // With no 'downloadURI' row the field keeps its empty starting text; if several rows
        // match, only the first one returned is used.
        if (cursor.moveToFirst()) {
            downloadEText.setText(cursor.getString(0));
        }

        cursor.close();
        // Snapshot of the text as loaded. The Close listener compares the field against it, so an
        // untouched field causes no database write. In a locked game the field is never shown, so
        // it never changes.
        final String originalURI = downloadEText.getText().toString();

        final Dialog bonusDialog = new Dialog(owner.activity);
        bonusDialog.setTitle("Bonus Features and Rewards");
        LinearLayout ll = new LinearLayout(owner.activity);
        ll.setOrientation(LinearLayout.VERTICAL);

        // The header row holds the optional note and the Close button side by side, outside the
        // scroll view, so Close stays reachable however long the list grows.
        LinearLayout headerRow = new LinearLayout(owner.activity);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(headerRow, headerParams);

        if (((Adventures4x4Activity) owner.activity).fullGameUnlocked) {
            TextView tv = new TextView(owner.activity);
            tv.setText("* These options will disable earning money and rewards");
            headerRow.addView(tv);
        }

        Button close = new Button(owner.activity);
        // Close saves the URI if it changed and then dismisses the dialog; in this file it is the
        // only path that writes 'downloadURI'.
        close.setOnClickListener(new DownloadUriSaveListener(this, originalURI, downloadEText, bonusDialog));
        close.setText("Close");
        headerRow.addView(close);

        ScrollView sv = new ScrollView(owner.activity);
        // The scrollbar stays visible so the player can see that the list continues below; fill
        // viewport stretches a short list to the dialog height.
        sv.setScrollbarFadingEnabled(false);
        sv.setFillViewport(true);
        ll.addView(sv);

        LinearLayout optionList = new LinearLayout(owner.activity);
        optionList.setOrientation(LinearLayout.VERTICAL);
        sv.addView(optionList);

        // Locked game: purchase and promo-code buttons, plus bonus-code hunting when
        // memoryCheckPending is set; none of the bonus checkboxes are built.
        if (!((Adventures4x4Activity) owner.activity).fullGameUnlocked) {

            TextView fullVersionNote = new TextView(owner.activity);
            fullVersionNote.setText("\nMore options, and extra fun gameplay\n"
                + "modes are available in the full version\n");
            fullVersionNote.setGravity(Gravity.CENTER_HORIZONTAL);
            optionList.addView(fullVersionNote);

            Button purchaseButton = new Button(owner.activity);
            // The purchase step is deferred through PurchaseClickListener, which posts the
            // activity's purchase options to the UI thread.
            purchaseButton.setOnClickListener(new PurchaseClickListener(this));
            purchaseButton
                .setText("Purchase 4x4 Adventures Full Game Unlock");
            optionList.addView(purchaseButton);

            Button promoButton = new Button(owner.activity);
            promoButton.setOnClickListener(new EnterPromoCodeListener(this));
            promoButton.setText("Enter Promo Code");
            optionList.addView(promoButton);

            if (((Adventures4x4Activity) owner.activity).memoryCheckPending) {
                Button button = new Button(owner.activity);
                button.setOnClickListener(new FindBonusCodesListener(this));
                button.setText("Find Bonus Codes");
                optionList.addView(button);
            }
        } else {
            // Unlocked game: the same promo and code-hunt buttons as above, wired to the Alt
            // listeners, followed by the settings and reward checkboxes.
            Button promoButton = new Button(owner.activity);
            promoButton.setOnClickListener(new EnterPromoCodeAltListener(this));
            promoButton.setText("Enter Promo Code");
            optionList.addView(promoButton);
            if (((Adventures4x4Activity) owner.activity).memoryCheckPending) {
                Button button = new Button(owner.activity);
                button.setOnClickListener(new FindBonusCodesAltListener(this));
                button.setText("Find Bonus Codes");
                optionList.addView(button);
            }
            // Runs before any of the *Unlocked flags below are read, so each row is chosen from
            // the flags as they stand after this call.
            owner.unlocks.checkUnlocks();

            TextView tv = new TextView(owner.activity);
            tv.setText("Custom level download URI");
            optionList.addView(tv);
            // The field is typed as a URI so the keyboard offers URI-friendly keys; its value is
            // only saved by the Close listener.
            downloadEText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            optionList.addView(downloadEText);

            CheckBox ch = new CheckBox(owner.activity);
            ch.setText("Disable ad break");
            // Starts from the activity's perfmonEnabled flag, which the listener flips on every
            // click rather than reading this box.
            ch.setChecked(((Adventures4x4Activity) owner.activity).perfmonEnabled);
            ch.setOnClickListener(new DisableAdBreakToggleListener(this));
            optionList.addView(ch);

            ch = new CheckBox(owner.activity);
            ch.setText("Invisible HUD");
            optionList.addView(ch);
            ch.setOnClickListener(new InvisibleHudToggleListener(this, ch));

            // Reward Unlockables 

            if (owner.unlocks.indestructibleUnlocked == false) {
                // Each locked reward is shown as a disabled, unchecked box whose text states the
                // requirement, so the player can see it but not toggle it; every bonus below
                // follows this pattern.
                ch = new CheckBox(owner.activity);
                ch.setText("Get a medal on every level to unlock this bonus");
                ch.setEnabled(false);
                optionList.addView(ch);
            } else {
                // An unlocked reward starts from its current unlocks value; the '*' marks the
                // bonuses that the header note says disable earning money and rewards.
                ch = new CheckBox(owner.activity);
                ch.setText("Indestructible cars *");
                ch.setChecked(owner.unlocks.indestructibleCars);
                optionList.addView(ch);
                ch.setOnClickListener(new IndestructibleCarsToggleListener(this, ch));
            }

            if (owner.unlocks.fullSceneViewUnlocked == false) {
                ch = new CheckBox(owner.activity);
                ch.setText("Get a medal on every level to unlock this bonus");
                ch.setEnabled(false);
                optionList.addView(ch);
            } else {
                ch = new CheckBox(owner.activity);
                ch.setText("Full scene view (levels must be aced to use)");
                ch.setChecked(owner.unlocks.fullSceneView);
                optionList.addView(ch);
                // FullSceneViewToggleListener copies the box state into unlocks.fullSceneView, the
                // same field used to set the initial check.
                ch.setOnClickListener(new FullSceneViewToggleListener(this, ch));
            }

            if (owner.unlocks.heavyWeightUnlocked == false) {
                ch = new CheckBox(owner.activity);
                ch.setText("Get a medal on all training, beginner and intermediate trails to unlock this bonus");
                ch.setEnabled(false);
                optionList.addView(ch);
            } else {
                ch = new CheckBox(owner.activity);
                ch.setText("Heavy weight cars *");
                ch.setChecked(owner.unlocks.heavyWeightCars);
                optionList.addView(ch);
                ch.setOnClickListener(new HeavyWeightToggleListener(this, ch));
            }

            if (owner.unlocks.featherLightUnlocked == false) {
                ch = new CheckBox(owner.activity);
                ch.setText("Get a medal on all training, beginner and intermediate trails to unlock this bonus");
                ch.setEnabled(false);
                optionList.addView(ch);
            } else {
                ch = new CheckBox(owner.activity);
                ch.setText("Feather light cars *");
                ch.setChecked(owner.unlocks.featherLightCars);
                optionList.addView(ch);
                ch.setOnClickListener(new FeatherLightToggleListener(this, ch));
            }

            if (owner.unlocks.moonGravityUnlocked == false) {
                ch = new CheckBox(owner.activity);
                ch.setText("Get at least a silver medal on all trails up to and including expert to unlock this bonus");
                ch.setEnabled(false);
                optionList.addView(ch);
            } else {
                ch = new CheckBox(owner.activity);
                ch.setText("Gravity of the moon *");
                ch.setChecked(owner.unlocks.moonGravity);
                optionList.addView(ch);
                ch.setOnClickListener(new MoonGravityToggleListener(this, ch));
            }

            if (owner.unlocks.ghostDriverUnlocked == false) {
                ch = new CheckBox(owner.activity);
                ch.setText("Travel at least 5km with each character to unlock this bonus");
                ch.setEnabled(false);
                optionList.addView(ch);
            } else {
                ch = new CheckBox(owner.activity);
                ch.setText("Ghost driver");
                ch.setChecked(owner.unlocks.ghostDriver);
                optionList.addView(ch);
                ch.setOnClickListener(new GhostDriverToggleListener(this, ch));
            }

            if (owner.unlocks.infiniteAccessoriesUnlocked == false) {
                ch = new CheckBox(owner.activity);
                ch.setText("Get a gold medal on every level to unlock this bonus");
                ch.setEnabled(false);
                optionList.addView(ch);
            } else {
                // Unlike the others, this box is not pre-checked from stored state. Its listener
                // writes the activity's zeroPriceAccessories flag and a per-profile row, not an
                // unlocks field.
                ch = new CheckBox(owner.activity);
                ch.setText("Infinite accessories");
                optionList.addView(ch);
                ch.setOnClickListener(new ZeroPriceAccessoriesToggleListener(this, ch));
            }
        }
        sqlitedatabase.close();

        bonusDialog.setContentView(ll);
        bonusDialog.show();
    }
}
