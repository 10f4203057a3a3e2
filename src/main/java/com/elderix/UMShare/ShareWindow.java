/*
 * Wraps one Dialog without a title that closes on a tap outside it. show puts the share view into
 * the dialog and styles its window, and dismiss closes the dialog.
 */
package com.elderix.UMShare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows a share view as a sheet along the bottom of the screen.
 */
public class ShareWindow {
    private final Dialog dialog;

    public ShareWindow(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void show(UMShareView shareView) {
        dialog.setContentView(shareView);
        Window window = dialog.getWindow();
        // The window is styled after setContentView: a transparent background, pinned to the
        // bottom, full screen width and only as tall as its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss(UMShareView shareView) {
        dialog.dismiss();
    }
}
