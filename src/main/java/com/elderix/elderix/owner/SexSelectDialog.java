/*
 * Builds one row per entry of the Sex string array, checks the row whose index equals the current
 * value, and shows the list under a title. Each row carries its index as a tag and has its own
 * SexItemClickListener. That listener turns a tap back into the index for the caller's listener.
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

/**
 * Single-choice dialog for the sex field, drawn on TitledContentDialog's titled content area.
 */
public class SexSelectDialog extends TitledContentDialog {
    public SexSelectDialog(Context context) {
        super(context);
    }

    public interface SexSelectListener {
        void onSexSelected(int sex);
    }

    public void showSexPicker(int sex, SexSelectListener listener) {
        LinearLayout checkContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.owner_sex_layout, null);

        String[] sexOptions = getContext().getResources().getStringArray(R.array.Sex);
        LayoutInflater itemInflater = LayoutInflater.from(getContext());
        // The array index is the reported value, so reordering the resource changes what each
        // number means. A value outside 0 to length-1, such as -1, leaves no row checked.
        for (int i = 0; i < sexOptions.length; i++) {
            // Passing checkContainer as root with attach set to false gives the row the
            // container's layout params without adding it; addView below adds it exactly once.
            RelativeLayout item = (RelativeLayout) itemInflater.inflate(R.layout.check_dialog_item_view, checkContainer, false);
            TextView itemText = (TextView) item.findViewById(R.id.check_dialog_item_view_title);
            itemText.setText(sexOptions[i]);
            View checkItem = item.findViewById(R.id.check_dialog_item_view_arrow);
            checkItem.setVisibility(sex == i ? View.VISIBLE : View.GONE);
            item.setSelected(sex == i);
            item.setTag(i);
            item.setOnClickListener(new SexItemClickListener(this, listener, checkContainer));

            checkContainer.addView(item);
        }

        this.showTitledContent("性别", checkContainer);
    }
}
