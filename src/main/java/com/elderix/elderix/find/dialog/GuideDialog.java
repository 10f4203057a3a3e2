/*
 * Guide card that, whenever it is dismissed by a tap or the back key, records in shared
 * preferences that the guide was seen and then notifies an optional listener.
 */
package com.elderix.elderix.find.dialog;

import android.content.Context;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.R;

public class GuideDialog extends BaseCardDialog {
    GuideDismissListener listener;
    public GuideDialog(Context context) {
        super(context, R.layout.card_view_guide_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stored under "isCardViewGuide" through apply, which writes to disk asynchronously,
        // before the listener runs.
        SharedPrefsHelper.getEditor(getContext()).putBoolean("isCardViewGuide", true).apply();
        if (listener != null)
            listener.onDismiss();
    }

    public void setListener(GuideDismissListener listener) {
        this.listener = listener;
    }

    public interface GuideDismissListener {
        void onDismiss();
    }
}
