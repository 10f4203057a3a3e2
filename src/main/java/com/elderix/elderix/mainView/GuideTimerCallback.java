/*
 * Runs after the Find fragment's one-second delay and shows the first guide dialog only while the
 * isCardViewGuide preference is still false. Dismissing that dialog then opens the second guide
 * through GuideDialogCallback.
 */
package com.elderix.elderix.mainView;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.find.dialog.GuideDialog;
import com.elderix.util.DelayedTask;

class GuideTimerCallback implements DelayedTask.CountdownTimerCallback {
    final FindFragment fragment;
    GuideTimerCallback(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTrigger(Object parameter, DelayedTask sender) {
        Boolean hadShowGuide = SharedPrefsHelper.getPreferences(fragment.getActivity()).getBoolean("isCardViewGuide", false);
        if (!hadShowGuide) {
            GuideDialog guideDialog = new GuideDialog(fragment.getActivity());
            guideDialog.setListener(new GuideDialogCallback(this));
            guideDialog.show();
        }
    }
}
