/*
 * Signs a user in. onCreate wires the login button to a listener that holds the name and password
 * fields, and adds links that open the forgot-password and register screens. login posts the
 * credentials as multipart form data to the login endpoint and hands the response to a callback
 * holding this activity. When the screen was opened after a token failure, Back closes every
 * activity in ActivityStack instead of only this one.
 */
package com.elderix.elderix.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.ActivityStack;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.util.HttpClient;

import java.util.HashMap;

public class LoginActivity extends Activity{

    LoadingDialog loadingDialog;
    Button loginButton;
    /**
     * Set from the isTokenFailure extra. A missing extra gives false, so a normal open just slides
     * this screen away on Back.
     */
    boolean fromTokenFailure = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMaxCount(60);

        fromTokenFailure = getIntent().getBooleanExtra("isTokenFailure", false);

        // set action bar listener
        ActionBarBackColorView actionbar = (ActionBarBackColorView) findViewById(R.id.login_action_bar);
        actionbar.setActionBar(R.color.blue, "登录", null, new LoginActionBarListener(this));

        final EditText usernameEdit = (EditText)findViewById(R.id.login_username_editText);
        final EditText passwordEdit = (EditText)findViewById(R.id.login_password_editText);

        loginButton = (Button)findViewById(R.id.login_login_button);
        loginButton.setEnabled(true);
        loginButton.setOnClickListener(new LoginClickListener(this, usernameEdit, passwordEdit));

        TextView forgetPassword = (TextView)findViewById(R.id.login_forget_password);
        forgetPassword.setOnClickListener(new ForgetPasswordOpenClickListener(this));

        TextView register = (TextView)findViewById(R.id.login_register);
        register.setOnClickListener(new RegisterOpenClickListener(this));
    }

    /**
     * Builds a fresh map on each call with the keys name and password. ApiConfig turns the map
     * into multipart parameters for the URL it builds from /login.
     */
    final void login(String name, String password) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);

        HttpClient.post(ApiConfig.buildUrl("/login"), ApiConfig.buildMultipartParams(params), new LoginRequestCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the sibling screens, this method always passes the event on to the default
        // handler after this branch and returns that handler's result.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {

            if (fromTokenFailure) {

                ActivityStack.getInstance().finishAll();

            } else {
                ActivityTransitions.finishActivityWithSlide(this);
            }
        }

        return super.onKeyDown(keyCode, event);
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
}
