/*
 * Dialog that lists the Degree string array as tappable rows and reports the chosen position. Each
 * row is tagged with its index and wired to a DegreeItemClickListener, which calls back and
 * dismisses. The finished list is shown under a fixed title through TitledContentDialog.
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

public class DegreePicker extends TitledContentDialog {
    public DegreePicker(Context context) {
        super(context);
    }

    /**
     * index is the current choice. A value outside 0 to length minus 1, such as -1, leaves every
     * row unselected and every arrow hidden.
     */
    public void showDegreeList(int index, OnDegreeSelectedListener onDegreeSelectedListener) {
        LinearLayout checkList = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.degree_check_dialog, null);
        String[] strings = getContext().getResources().getStringArray(R.array.Degree);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < strings.length; i++) {
            // Giving checkList as the parent with attachToRoot false supplies its layout params
            // without adding the row; addView adds it below.
            RelativeLayout checkItemView = (RelativeLayout) inflater.inflate(R.layout.check_dialog_item_view, checkList, false);
            TextView textView = (TextView) checkItemView.findViewById(R.id.check_dialog_item_view_title);
            textView.setText(strings[i]);
            View arrow = checkItemView.findViewById(R.id.check_dialog_item_view_arrow);
            arrow.setVisibility(index == i ? View.VISIBLE : View.GONE);
            checkItemView.setSelected(index == i);
            checkItemView.setTag(i);
            checkItemView.setOnClickListener(new DegreeItemClickListener(this, onDegreeSelectedListener, checkList));
            checkList.addView(checkItemView);
        }
        showTitledContent("学历", checkList);
    }

    /**
     * The degree passed is the zero-based position in the Degree array.
     */
    public interface OnDegreeSelectedListener {
        public void onDegreeSelected(int degree);
    }
}
