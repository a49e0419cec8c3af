/*
 * Builds the Game Settings dialog: a Close button above a scrolling column of checkboxes. Each box
 * starts from the matching activity flag, and its own toggle listener handles clicks. The low-res
 * scenery and HD boxes are each handed the other box, so switching one on can switch the other
 * off.
 */
package com.garrerio.android.adventures4x4x2;

import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Builds and shows the Game Settings dialog, one checkbox a setting, each starting from the
 * activity's flag. It creates views and shows a Dialog, so run it on the UI thread.
 */
final class OptionsPage implements Runnable {

    final GameMenu menu;

    OptionsPage(GameMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        Adventures4x4Activity activity = (Adventures4x4Activity) menu.activity;
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Game Settings");
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.VERTICAL);

        // Close is added before the scroll view, so it stays in view while the list of boxes
        // scrolls.
        Button close = new Button(activity);
        close.setOnClickListener(new DismissDialogClickListener(this, dialog));
        close.setText("Close");
        ll.addView(close);

        // A ScrollView takes only one child, so the boxes go into an inner vertical layout.
        ScrollView sv = new ScrollView(activity);
        ll.addView(sv);
        LinearLayout boxes = new LinearLayout(activity);
        boxes.setOrientation(LinearLayout.VERTICAL);
        sv.addView(boxes);

        // Both boxes are created before either listener, because each listener needs the other
        // box.
        CheckBox lowRes = addBox(boxes, "Force low-res scenery", activity.lowResSceneryApplied);
        CheckBox hd = addBox(boxes, "HD mode", activity.hdModeApplied);
        lowRes.setOnClickListener(new ForceLowResSceneryToggleListener(this, lowRes, hd));
        hd.setOnClickListener(new HdModeToggleListener(this, hd, lowRes));
        // The variable is reused, but each listener keeps the box it was built with.
        CheckBox ch = addBox(boxes, "Disable backgrounds", activity.backgroundsDisabled);
        ch.setOnClickListener(new BackgroundsToggleListener(this, ch));
        ch = addBox(boxes, "Low memory mode", activity.lowMemoryConfirmed);
        ch.setOnClickListener(new LowMemoryToggleListener(this, ch));
        ch = addBox(boxes, "Simple physics", activity.simplePhysics);
        ch.setOnClickListener(new SimplePhysicsToggleListener(this, ch));
        ch = addBox(boxes, "Throttle position fix", activity.throttlePosFix);
        ch.setOnClickListener(new ThrottlePosFixToggleListener(this, ch));
        ch = addBox(boxes, "Preload graphics", activity.preloadGraphics);
        ch.setOnClickListener(new PreloadGraphicsToggleListener(this, ch));
        ch = addBox(boxes, "Disable terrain texture", activity.disableTerrainTexture);
        ch.setOnClickListener(new TerrainTextureToggleListener(this, ch));
        ch = addBox(boxes, "Screen centre fix", activity.screenOffsetSet);
        ch.setOnClickListener(new ScreenOffsetToggleListener(this, ch));

        // The content is set only after every view exists, and show must run on the UI thread.
        dialog.setContentView(ll);
        dialog.show();
    }

    /**
     * The checked state is set before any click listener is attached, and the box uses the
     * layout's context.
     */
    private static CheckBox addBox(LinearLayout layout, String text, boolean checked) {
        CheckBox ch = new CheckBox(layout.getContext());
        ch.setText(text);
        ch.setChecked(checked);
        layout.addView(ch);
        return ch;
    }
}
