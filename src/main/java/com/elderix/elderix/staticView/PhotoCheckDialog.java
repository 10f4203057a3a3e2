/*
 * Photo-source chooser built like OptionListDialog, but its rows come from the select_photo_array
 * string resource. Each tap starts SelectPhotoActivity through PhotoOptionClickListener instead of
 * calling back. The Activity passed to showPhotoOptions is the one handed to that launch call.
 */
package com.elderix.elderix.staticView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

public class PhotoCheckDialog extends TitledContentDialog {
    public PhotoCheckDialog(Context context) {
        super(context);
    }

    public void showPhotoOptions(Activity activity) {
        LinearLayout mainView = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(
                R.layout.photo_check_dialog, null);
        String[] array = this.getContext().getResources().getStringArray(R.array.select_photo_array);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        for (int i = 0; i < array.length; i++) {
            RelativeLayout itemView = (RelativeLayout)inflater.inflate(R.layout.check_dialog_item_view, mainView, false);
            TextView textView = (TextView)itemView.findViewById(R.id.check_dialog_item_view_title);
            textView.setText(array[i]);
            View arrow = itemView.findViewById(R.id.check_dialog_item_view_arrow);
            arrow.setVisibility(View.GONE);
            // Row positions are the tags, and PhotoOptionClickListener maps positions 0 and 1 to
            // the two result constants, so the array order decides which row does which.
            itemView.setTag(i);
            itemView.setOnClickListener(new PhotoOptionClickListener(this, activity));
            mainView.addView(itemView);
        }

        // The title is a fixed string rather than a parameter.
        showTitledContent("选择方式", mainView);
    }
}
