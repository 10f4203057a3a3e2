/*
 * Builds one row per entry of the Size string array, checks the row whose index equals the current
 * size, and shows the list under the company-size title. Each row carries its index as a tag and
 * has its own SizeItemClickListener. That listener reports the index back to the caller's
 * listener.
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

public class SizeSelectDialog extends TitledContentDialog {
    public SizeSelectDialog(Context context) {
        super(context);
    }

    public interface SizeSelectListener {
        void onSizeSelected(int size);
    }

    public void showSizePicker(int size, SizeSelectListener listener) {
        LinearLayout checkContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.size_check_dialog, null);

        String[] sizeOptions = getContext().getResources().getStringArray(R.array.Size);
        LayoutInflater itemInflater = LayoutInflater.from(getContext());
        // The array index is the reported value, so the resource order defines each size code. A
        // size outside 0 to length-1, such as -1, leaves no row checked.
        for (int i = 0; i < sizeOptions.length; i++) {
            // Passing checkContainer as root with attach set to false gives the row the
            // container's layout params without adding it; addView below adds it exactly once.
            RelativeLayout item = (RelativeLayout) itemInflater.inflate(R.layout.check_dialog_item_view, checkContainer, false);
            TextView itemText = (TextView) item.findViewById(R.id.check_dialog_item_view_title);
            itemText.setText(sizeOptions[i]);
            View checkItem = item.findViewById(R.id.check_dialog_item_view_arrow);
            checkItem.setVisibility(size == i ? View.VISIBLE : View.GONE);
            item.setSelected(size == i);
            item.setTag(i);
            item.setOnClickListener(new SizeItemClickListener(this, listener, checkContainer));

            checkContainer.addView(item);
        }

        this.showTitledContent("企业规模", checkContainer);
    }
}
