/*
 * Chains the guide dialogs: when the first guide dialog is dismissed, it opens the Find guide
 * dialog in the same fragment's activity.
 */
package com.elderix.elderix.mainView;

import com.elderix.elderix.find.dialog.FindGuideDialog;
import com.elderix.elderix.find.dialog.GuideDialog;

class GuideDialogCallback implements GuideDialog.GuideDismissListener {
    final GuideTimerCallback timerCallback;
    GuideDialogCallback(GuideTimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    @Override
    public void onDismiss() {
        FindGuideDialog dialog = new FindGuideDialog(timerCallback.fragment.getActivity());
        dialog.show();
    }
}
