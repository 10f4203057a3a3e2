/*
 * Shows a titled single-choice list of company nature options taken from a string-array resource.
 * Each row is tagged with its position and marked when that position equals the current index. A
 * tap reports the position through NatureSelectListener before the dialog closes.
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
 * 企业性质选择
 */
public class NatureDialog extends TitledContentDialog {

    public NatureDialog(Context context) {
        super(context);
    }

    public void showNatureDialog(int index, NatureSelectListener listener) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.nature_check_dialog, null);
        RelativeLayout itemView = null;
        String[] items = getContext().getResources().getStringArray(R.array.Nature);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.length; i++) {
            itemView = (RelativeLayout) inflater.inflate(R.layout.check_dialog_item_view, layout, false);
            TextView title = (TextView) itemView.findViewById(R.id.check_dialog_item_view_title);
            title.setText(items[i]);
            // Only the row at index shows the arrow and the selected state, so index 2 marks the
            // third row and -1 marks none.
            itemView.findViewById(R.id.check_dialog_item_view_arrow).setVisibility(index == i ? View.VISIBLE : View.GONE);
            itemView.setSelected(index == i);
            itemView.setTag(i);
            // All rows share the caller's listener and this layout, which the click handler uses
            // to update the selection among the rows.
            itemView.setOnClickListener(new NatureItemClickListener(this, listener, layout));
            layout.addView(itemView);
        }
        showTitledContent("企业性质", layout);
    }

    public interface NatureSelectListener {
        void onSelect(int index);
    }
}
