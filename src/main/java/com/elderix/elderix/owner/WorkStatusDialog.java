/*
 * Shows a titled single-choice dialog of work statuses from the JobStatus string array, starting
 * at index 1 so entry 0 is never offered. Each row's tag is its array index, and
 * WorkStatusItemClickListener reports that index, marks the row and dismisses the dialog.
 */
package com.elderix.elderix.owner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.elderix.staticView.TitledContentDialog;

public class WorkStatusDialog extends TitledContentDialog {

    public WorkStatusDialog(Context context) {
        super(context);
    }

    public void showWorkStatusDialog(int workStatus, OnWorkStatusSelectedListener listener){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.job_status_layout, null);
        String[] statuses = getContext().getResources().getStringArray(R.array.JobStatus);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Because indices start at 1, a workStatus of 0 marks no row; with five entries, the rows
        // carry tags 1 to 4.
        for(int i=1;i<statuses.length;i++){
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.check_dialog_item_view, layout, false);
            TextView content = (TextView) item.findViewById(R.id.check_dialog_item_view_title);
            content.setText(statuses[i]);

            View arrow = item.findViewById(R.id.check_dialog_item_view_arrow);
            arrow.setVisibility(i == workStatus ? View.VISIBLE : View.GONE);
            item.setSelected(i == workStatus);
            item.setTag(i);
            // Rows go straight into layout, unlike the other list dialogs, since there is no
            // scroll container here.
            item.setOnClickListener(new WorkStatusItemClickListener(this, listener, layout));

            layout.addView(item);
        }

        showTitledContent("当前状态", layout);
    }

    public interface OnWorkStatusSelectedListener{
        void onSelected(int value);
    }
}
