/*
 * Shows a titled dialog listing the entries of the JobHunterExperience string array as a
 * scrollable single-choice list. Each row carries its index as its tag and an
 * ExperienceItemClickListener, which reports that index, marks the row selected and dismisses the
 * dialog. After the dialog is shown, a delayed task scrolls the list toward the preselected row.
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

public class ExperienceDialog extends TitledContentDialog {

    public ExperienceDialog(Context context) {
        super(context);
    }

    /**
     * experience is the index of the entry to mark selected; an index outside the array marks
     * nothing.
     */
    public void showExperienceDialog(int experience, OnExperienceSelectedListener listener){
        // Rows are added to parent, while scrollView is the view that gets scrolled later.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.job_experience_check_dialog, null);
        ScrollView scrollView = (ScrollView) layout.findViewById(R.id.job_experience_parent_scrollView);
        LinearLayout parent = (LinearLayout) layout.findViewById(R.id.job_experience_parent);

        String[] experiences = getContext().getResources().getStringArray(R.array.JobHunterExperience);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < experiences.length; i++) {
            // Rows are inflated with layout only as the source of layout params and are not
            // attached; each is added to parent further down.
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.check_dialog_item_view, layout, false);
            TextView content = (TextView) item.findViewById(R.id.check_dialog_item_view_title);
            content.setText(experiences[i]);

            View arrow = item.findViewById(R.id.check_dialog_item_view_arrow);
            arrow.setVisibility(i == experience ? View.VISIBLE : View.GONE);
            item.setSelected(i == experience);
            // The tag is the row's index in the array, and the click listener reads it back.
            item.setTag(i);
            item.setOnClickListener(new ExperienceItemClickListener(this, listener, parent));

            parent.addView(item);

        }

        showTitledContent("工作年限", layout);

        // The scroll runs 350 ms after the dialog is shown and moves 48 dp for each row before the
        // selected one, so index 3 scrolls by 144 dp.
        new DelayedTask(
                new ExperienceScrollListener(this, scrollView, experience),
                0
        ).scheduleDelayed(350);
    }

    public interface OnExperienceSelectedListener{
        void onSelected(int value);
    }
}
