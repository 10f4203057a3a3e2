/*
 * Builds a single-choice list at show time. showOptions inflates a fresh container and adds one
 * row per string, with the row's arrow hidden and its position as the tag. Every row gets an
 * OptionClickListener bound to the same callback. The container and title then go to
 * TitledContentDialog.showTitledContent.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

/**
 * Single-choice list dialog that reports the tapped row's index through OptionCallback.
 */
public class OptionListDialog extends TitledContentDialog {
    public OptionListDialog(Context context) {
        super(context);
    }

    public void showOptions(String title, String[] array, OptionCallback callback) {
        LinearLayout mainContainer = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.owner_sex_layout, null);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // An empty array yields a titled dialog with no rows, so the callback can never fire.
        for (int i = 0; i < array.length; i++) {
            RelativeLayout itemView = (RelativeLayout)inflater.inflate(R.layout.check_dialog_item_view, mainContainer, false);
            TextView textView = (TextView)itemView.findViewById(R.id.check_dialog_item_view_title);
            textView.setText(array[i]);
            View arrow = itemView.findViewById(R.id.check_dialog_item_view_arrow);
            arrow.setVisibility(View.GONE);
            // The tag is the row's zero-based position in array, which is what the callback
            // receives; for {"A","B"}, tapping B reports 1.
            itemView.setTag(i);
            itemView.setOnClickListener(new OptionClickListener(this, callback, mainContainer));
            mainContainer.addView(itemView);
        }
        showTitledContent(title, mainContainer);
    }

    public interface OptionCallback {
        void onOptionSelected(int index);
    }
}
