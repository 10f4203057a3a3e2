/*
 * Recovers a forgotten password in three steps, shown one at a time in R.id.layout_container:
 * phone entry, code verification, then a new password. For each step the activity builds a fresh
 * fragment, gives it a next listener and a step listener, and commits it. showCodeStep and
 * showResetStep are public, so the flow can be moved on from outside the activity. The phone
 * number and verified code live in static fields, so the static nested fragments, and anything
 * else, can read them without a reference to this instance.
 */
package com.elderix.elderix.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.util.DelayedTask;

/**
 * Three-step password recovery hosted in one container: phone number, verification code, then new
 * password. Each later step is a new fragment pushed on the back stack.
 */
public class ForgetPasswordActivity extends FragmentActivity {

    /**
     * These hold the latest instance of each step. Every show call overwrites its field with a new
     * fragment, so passing through a step twice leaves only the newest instance here.
     */
    private BaseStepFragment phoneStep;
    private BaseStepFragment codeStep;
    private BaseStepFragment resetStep;
    private FragmentManager fragmentManager;
    /**
     * Reused across transactions. Each show method begins a new transaction, because a committed
     * transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Static, so the value outlives this activity instance and stays visible to any later instance
     * until it is overwritten.
     */
    public static String phoneNumber;

    public static String verifiedCode;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        ActionBarBackColorView actionbar = (ActionBarBackColorView) findViewById(R.id.forget_actionBarBack_layout);
        actionbar.setActionBar(R.color.blue, "找回密码", null, new ForgetPasswordBackListener(this));

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMaxCount(60);

        fragmentManager = getSupportFragmentManager();
        // The first fragment would be a phone number input fragment
        showPhoneStep();
    }

    /**
     * Uses add rather than replace because the container starts empty; the entry stays off the
     * back stack, so Back from this step finishes the activity.
     */
    public void showPhoneStep() {
        fragmentTransaction = fragmentManager.beginTransaction();
        phoneStep = new InputPhoneFragment();

        // Listeners are set before commit, so they are already in place when the fragment's
        // lifecycle callbacks run and wire up its buttons.
        phoneStep.setNextListener(new ForgetPasswordResultListener(this));
        phoneStep.setStepListener(new ForgetPasswordDialogController(this));

        fragmentTransaction.add(R.id.layout_container, phoneStep);
        fragmentTransaction.commit();
    }

    public void showCodeStep() {
        fragmentTransaction = fragmentManager.beginTransaction();
        codeStep = new VerifyCodeFragment();

        codeStep.setNextListener(new ForgetPasswordCodeListener(this));
        codeStep.setStepListener(new ForgetPasswordProgressListener(this));

        // replace removes the current step from the container. addToBackStack with no name records
        // the change, so Back brings the previous step back instead of leaving the activity.
        fragmentTransaction.replace(R.id.layout_container, codeStep);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    public void showResetStep() {
        fragmentTransaction = fragmentManager.beginTransaction();
        resetStep = new ResetPasswordFragment();

        resetStep.setNextListener(new ForgetPasswordEmptyListener(this));
        resetStep.setStepListener(new ForgetPasswordLoadingListener(this));

        fragmentTransaction.replace(R.id.layout_container, resetStep);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    /**
     * First step. Its package-visible fields give the request-code listener, which receives this
     * fragment, access to the phone field and the button.
     */
    public static class InputPhoneFragment extends BaseStepFragment {
        EditText phoneEdit;
        Button requestCodeButton;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_forget_password1, container, false);
            phoneEdit = (EditText) v.findViewById(R.id.forget_phone_edit);
            requestCodeButton = (Button) v.findViewById(R.id.forget_requestCode);
            return v;
        }

        /**
         * Buttons are wired in onActivityCreated, after onCreateView has filled the fields, so the
         * views are already found here.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            requestCodeButton.setEnabled(true);
            requestCodeButton.setOnClickListener(new RequestCodeClickListener(this));
        }

    }

    /**
     * Second step. Each time its view is created it starts a fresh countdown and shows the stored
     * phoneNumber in the tip label.
     */
    public static class VerifyCodeFragment extends BaseStepFragment {
        EditText codeEdit;
        Button requestCodeButton;
        Button nextButton;
        private TextView tipLabel;

        int countdownSeconds;
        DelayedTask countDownTimer;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_forget_password2, container, false);
            requestCodeButton = (Button) v.findViewById(R.id.forget_requestCode);
            nextButton = (Button) v.findViewById(R.id.forget_next_button);
            codeEdit = (EditText) v.findViewById(R.id.forget_code_edit);
            tipLabel = (TextView) v.findViewById(R.id.tv_tip_label);
            return v;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            startCountdown();

            // This reads the static phoneNumber. If nothing has set it yet, string concatenation
            // makes the label end in the text null.
            tipLabel.setText("验证码已发送到 " + phoneNumber);

            nextButton.setEnabled(true);
            nextButton.setOnClickListener(new ForgetPasswordVerifyClickListener(this));

            // The resend button starts disabled, with its listener already attached.
            requestCodeButton.setEnabled(false);
            requestCodeButton.setOnClickListener(new ResendCodeClickListener(this));
        }

        private void startCountdown() {
            // Reset to 60 on every call, so coming back to this step restarts the count from the
            // top instead of resuming it.
            countdownSeconds = 60;
            // The callback runs once per second (scheduleDelayed(1000L)) and owns the decrement of
            // countdownSeconds.
            countDownTimer = new DelayedTask(new CountdownTimerCallback(this), 0);
            countDownTimer.scheduleDelayed(1000L);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The countdown belongs to this view; a view made again starts its own.
            countDownTimer.cancel();
        }
    }

    /**
     * Final step. The finish listener receives this fragment, and through it the two password
     * fields.
     */
    public static class ResetPasswordFragment extends BaseStepFragment {
        Button finishButton;
        EditText passwordOneEdit;
        EditText passwordTwoEdit;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_forget_password3, container, false);
            finishButton = (Button) v.findViewById(R.id.btn_edit_done);
            passwordOneEdit = (EditText) v.findViewById(R.id.et_password1);
            passwordTwoEdit = (EditText) v.findViewById(R.id.et_password2);
            return v;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            finishButton.setEnabled(true);
            finishButton.setOnClickListener(new ResetPasswordClickListener(this));
        }
    }

    /**
     * Same analytics pairing as the other screens: page start on resume, page end on pause, both
     * keyed by the simple class name.
     */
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

    /**
     * Holds the two listeners the activity gives every step before committing it. The public
     * fields can be read by anything that holds the fragment.
     */
    public static abstract class BaseStepFragment extends Fragment {

        public IndexedListener nextListener;
        public StepListener stepListener;

        public void setNextListener(IndexedListener nextListener) {
            this.nextListener = nextListener;
        }

        public void setStepListener(StepListener stepListener) {
            this.stepListener = stepListener;
        }
    }

    /**
     * Navigation callback with no arguments: one method to move forward, one to go back.
     */
    public interface StepListener {
        public void onNext();
        public void onBack();
    }

    /**
     * Callback that carries an int index for both a selection and a cancellation.
     */
    public interface IndexedListener {
        public void onSelected(int index);
        public void onCancelled(int index);
    }
}
