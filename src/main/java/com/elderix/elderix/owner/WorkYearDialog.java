/*
 * Shows a titled, scrollable single-choice list built from the JobExperience string array, with
 * the row at index workYear marked. Every row stores its index as its tag and reports it through
 * WorkYearItemClickListener, which also selects the row and closes the dialog. A task scheduled
 * 350 ms after showing scrolls the list down toward the marked row.
 */
package com.elderix.elderix.owner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elderix.elderix.R;
import com.elderix.elderix.staticView.TitledContentDialog;
import com.elderix.util.DelayedTask;

public class WorkYearDialog extends TitledContentDialog {
    public WorkYearDialog(Context context) {
        super(context);
    }

    /**
     * workYear is the index of the entry to mark selected; an index outside the array marks
     * nothing.
     */
    public void showWorkYearDialog(int workYear, OnWorkYearSelectedListener listener){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.job_experience_check_dialog, null);
        ScrollView scrollView = (ScrollView) layout.findViewById(R.id.job_experience_parent_scrollView);
        LinearLayout parent = (LinearLayout) layout.findViewById(R.id.job_experience_parent);

        // The row count and labels come entirely from this resource array, and the tag values are
        // positions in it, starting at 0.
        String[] workYears = getContext().getResources().getStringArray(R.array.JobExperience);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < workYears.length; i++) {
            // Inflating with attachToRoot false only borrows layout params from layout; the row is
            // attached to parent a few lines later.
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.check_dialog_item_view, layout, false);
            TextView content = (TextView) item.findViewById(R.id.check_dialog_item_view_title);
            content.setText(workYears[i]);

            View arrow = item.findViewById(R.id.check_dialog_item_view_arrow);
            arrow.setVisibility(i == workYear ? View.VISIBLE : View.GONE);
            item.setSelected(i == workYear);
            item.setTag(i);
            item.setOnClickListener(new WorkYearItemClickListener(this, listener, parent));

            parent.addView(item);

        }

        showTitledContent("工作年限", layout);

        // For a workYear of 2, the delayed scroll moves 96 dp, which is 48 dp for each earlier
        // row.
        new DelayedTask(
                new WorkYearScrollListener(this, scrollView, workYear),
                0
        ).scheduleDelayed(350);
    }

    public interface OnWorkYearSelectedListener{
        void onSelected(int value);
    }
}
