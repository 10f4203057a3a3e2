/*
 * First registration step, where the user enters a phone number and a verification code. The
 * request-code button and the next button each get a listener holding this activity, which exposes
 * getPhone, isValidPhone and startCountdown to code that holds it. When a later screen finishes
 * with RESULT_FINISH_ACTIVITY, this screen finishes too, passing the same result and data up. The
 * countdown timer is cancelled when the screen is destroyed.
 */
package com.elderix.elderix.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.DelayedTask;

import java.util.regex.Pattern;

public class RegisterActivity extends Activity{

    EditText phoneEdit;
    EditText codeEdit;
    Button requestCodeButton;
    LoadingDialog loadingDialog;

    /**
     * The counter the countdown callback works from. startCountdown resets it to 60.
     */
    int countdownSeconds;
    DelayedTask countDownTimer;

    String registerUserKey = "register_user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        loadingDialog = new LoadingDialog(this);
        ActionBarBackColorView actionbar = (ActionBarBackColorView) findViewById(R.id.register_actionBarBack_layout);
        actionbar.setActionBar(R.color.blue, "注册", null, new RegisterBackListener(this));

        requestCodeButton = (Button)findViewById(R.id.register_requestCode);
        requestCodeButton.setEnabled(true);
        requestCodeButton.setOnClickListener(new RegisterSubmitListener(this));

        phoneEdit = (EditText)findViewById(R.id.register_phone_edit);
        codeEdit = (EditText)findViewById(R.id.register_code_edit);

        Button nextButton = (Button)findViewById(R.id.register_next_button);
        nextButton.setEnabled(true);
        nextButton.setOnClickListener(new VerifyCodeClickListener(this,nextButton));
    }

    /**
     * An eleven-digit number starting with 1 whose second digit is 3, 4, 5, 7 or 8, e.g.
     * 13812345678.
     */
    public boolean isValidPhone(String phone) {
        boolean ret = Pattern.compile("^[1][34578][0-9]{9}$").matcher(phone).matches();
        return ret;
    }

    public String getPhone() {
        // Trimmed, so spaces typed before or after the number are dropped before it is used.
        return phoneEdit.getText().toString().trim();
    }

    final void startCountdown() {
        countdownSeconds = 60;
        // A fresh task on each call, started at 60 and scheduled at one second, the same as the
        // verify-code step of password recovery.
        countDownTimer = new DelayedTask(new CountdownCallback(this), 0);
        countDownTimer.scheduleDelayed(1000L);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chains the result: the same constant and data go back to whichever screen started this
        // one, so each screen in a chain started for result closes in turn.
        if(resultCode == ResultConstant.RESULT_FINISH_ACTIVITY.ordinal()) {
            ActivityTransitions.finishActivityWithResult(this, ResultConstant.RESULT_FINISH_ACTIVITY, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            ret = true;
            ActivityTransitions.finishActivityWithSlide(this);
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(this.getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(this.getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
