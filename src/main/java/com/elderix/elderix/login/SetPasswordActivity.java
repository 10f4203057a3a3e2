/*
 * Screen that either sets the password for a new account or changes an existing one, depending on
 * the isRegister extra. The title, the first field's label and the button text follow that flag.
 * The name and code extras are handed to SetPasswordFinishListener, which sends the request, and
 * its callbacks reach back into this activity's loadingDialog. Back, from the toolbar or the
 * hardware key, closes the screen with the slide transition.
 */
package com.elderix.elderix.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.LoadingDialog;

public class SetPasswordActivity extends Activity {


    /**
     * Package-private so the request callbacks can show and dismiss it through the activity.
     */
    LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setMaxCount(60);

        Intent intent = getIntent();

        String code = intent.getStringExtra("code");
        String name = intent.getStringExtra("name");

        // Defaults to false, so an intent without the extra opens the change-password mode.
        boolean isRegister = intent.getBooleanExtra("isRegister", false);

        String title = "";
        if (isRegister) {
            title = "设置密码";
        } else {
            title = "修改密码";
        }

        ActionBarBackColorView toolBar = (ActionBarBackColorView) findViewById(R.id.setPassword_actionBarBack_layout);
        toolBar.setActionBar(R.color.blue, title, null, new SetPasswordBackListener(this));

        TextView firstPasswordLabel = (TextView) findViewById(R.id.set_password_first_label);
        if (isRegister) {
            firstPasswordLabel.setText("密码");
        } else {
            firstPasswordLabel.setText("原始密码");
        }

        EditText firstPasswordEdit = (EditText) findViewById(R.id.set_password_first_pass);
        EditText secondPasswordEdit = (EditText) findViewById(R.id.set_password_second_pass);

        Button finishButton = (Button) findViewById(R.id.set_password_finish_button);

        finishButton.setEnabled(true);

        String buttonText = "";
        if (isRegister) {
            buttonText = "完成注册";
        } else {
            buttonText = "修改密码";
        }

        finishButton.setText(buttonText);

        finishButton.setOnClickListener(new SetPasswordFinishListener(this, firstPasswordEdit, secondPasswordEdit, isRegister, name, code, finishButton));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats from a held key go to super.
        // Returning true consumes the event, so the default finish does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 统计页面resume状态 */
    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end and resume/pause calls are paired across onResume and onPause so each
        // visit is counted once.
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    /** 统计页面pause状态 */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }
}
