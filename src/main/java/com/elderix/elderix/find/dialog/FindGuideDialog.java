/*
 * Guide card showing one layout, closed by tapping it or pressing back.
 */
package com.elderix.elderix.find.dialog;

import android.content.Context;

import com.elderix.elderix.R;

public class FindGuideDialog extends BaseCardDialog {
    public FindGuideDialog(Context context) {
        super(context, R.layout.dialog_guide_find1);
    }
}
