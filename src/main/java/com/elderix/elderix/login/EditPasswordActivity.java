/*
 * Screen for changing the password. onCreate sets up a titled action bar and hands the three
 * password fields and the finish button to a click listener, which handles the submit. Back leaves
 * with a slide transition. Resume and pause report page start and end to the analytics tracker
 * under the class's simple name.
 */
package com.elderix.elderix.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.LoadingDialog;

public class EditPasswordActivity extends Activity{

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMaxCount(60);
        ActionBarBackColorView actionbar = (ActionBarBackColorView) findViewById(R.id.edit_Password_actionBarBack_layout);
        actionbar.setActionBar(R.color.blue, "修改密码", null, new EditPasswordBackListener(this));
        final EditText passwordEdit = (EditText)findViewById(R.id.edit_password_origin_pass);
        final EditText password1Edit = (EditText)findViewById(R.id.edit_password_new_pass);
        final EditText password2Edit = (EditText)findViewById(R.id.edit_password_ok_pass);
        Button button = (Button)findViewById(R.id.edit_password_finish_button);
        button.setEnabled(true);
        // The button is passed in along with the fields, so the listener can act on it directly.
        button.setOnClickListener(new EditPasswordClickListener(this,passwordEdit,password1Edit,password2Edit,button));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Only the first Back event of a press is consumed here. Auto-repeats from a held key, and
        // any other key, go to the default handling and return its result.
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
        // Paired with onPageEnd in onPause. Both use the same simple class name, so the tracker
        // can match the start of a page with its end.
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
