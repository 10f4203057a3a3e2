/*
 * Handles the result of saving the work status. Failure toasts the message, and success looks up
 * the text for activity.user.work_status through DictUtils and writes it into the fourth row of
 * the activity's container.
 */
package com.elderix.elderix.owner;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.elderix.api.UserApi;
import com.elderix.util.DictUtils;
import com.elderix.util.ToastUtil;

class WorkStatusSaveCallback implements UserApi.UserCallback{

    final WorkStatusSelectedListener listener;

    WorkStatusSaveCallback(WorkStatusSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(listener.activity, message);
    }

    @Override
    public void onSuccess() {
        // Index 3 must match the row order the activity built; with a different order the text
        // would land in the wrong row.
        ViewGroup layout = (ViewGroup) listener.activity.container.getChildAt(3);
        DictUtils dict = new DictUtils(listener.activity);
        TextView content = (TextView) layout.findViewById(R.id.list_single_item_answer);
        content.setText(dict.getJobStatus(listener.activity.user.work_status));
    }
}
