/*
 * Help card whose title, prompt and OK button text switch between two wordings depending on
 * isJobSeeker, with OK and Cancel buttons wired to their own handlers. Every close records
 * "isCardViewHelp" in shared preferences and then calls the optional listener's onDismiss.
 */
package com.elderix.elderix.find.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.R;

public class HelpDialog extends BaseCardDialog {
    HelpDialogListener listener;

    public HelpDialog(Context context, boolean isJobSeeker) {
        super(context, R.layout.card_view_help_dialog);
        initContent(isJobSeeker);
        // Turns off tap-to-close, so only the two buttons and the back key close the dialog.
        setDismissOnClick(false);
    }

    public void setListener(HelpDialogListener listener) {
        this.listener = listener;
    }

    private void initContent(boolean isJobSeeker) {
        TextView textView = (TextView) findViewById(R.id.card_view_help_view_text);
        textView.setText(String.format("没有找到合适的%s?", isJobSeeker ? "人" : "职位"));
        textView = (TextView) findViewById(R.id.card_view_help_content_view_text);
        textView.setText(isJobSeeker ? "去发布职位?" : "完善求职期望?");
        Button button = (Button) findViewById(R.id.card_view_help_view_button_ok);
        button.setText(isJobSeeker ? "发布职位" : "求职期望");
        button.setOnClickListener(new HelpOkClickListener(this));
        findViewById(R.id.card_view_help_view_button_cancel).setOnClickListener(new HelpCancelClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // apply makes the flag visible to later reads at once and writes it to disk in the
        // background, before the listener is called.
        SharedPrefsHelper.getEditor(getContext()).putBoolean("isCardViewHelp", true).apply();
        if (listener != null)
            listener.onDismiss();
    }

    public interface HelpDialogListener {
        void onOk();

        void onDismiss();
    }
}
