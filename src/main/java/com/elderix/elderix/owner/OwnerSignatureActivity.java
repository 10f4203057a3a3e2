/*
 * Edits a single text field of the profile. onCreate reads the resultConstant, title, key and
 * value extras, pre-fills the EditText with the cursor placed at the end, and puts a save action
 * in the action bar. The save action is handled by OwnerSignatureActionListener with the key.
 * OwnerSignatureKeyboardListener is scheduled to run 350 ms after creation.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.umeng.AnalyticsTracker;
import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

import java.util.HashMap;

public class OwnerSignatureActivity extends Activity {

    ResultConstant resultConstant;
    LoadingDialog progressDialog;
    EditText editText;
    /**
     * Holds the key mapped to its original value, and only when a key was passed.
     */
    HashMap<String, Object> extras = new HashMap<String, Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_owner_signature);
        progressDialog = new LoadingDialog(this);

        Intent intent = getIntent();
        // valueOf needs an exact ResultConstant name. A missing or unknown extra throws, so every
        // caller must set resultConstant.
        resultConstant = ResultConstant.valueOf(intent.getStringExtra("resultConstant"));
        String title = intent.getStringExtra("title");
        // Callers that send no title get this default label.
        if(title == null)
            title = "姓名";

        String key = intent.getStringExtra("key");
        String value = intent.getStringExtra("value");
        if(key != null)
            extras.put(key, value);

        editText = (EditText) findViewById(R.id.owner_signature_editText);
        if(value != null){
            editText.setText(value);
            // Puts the cursor after the existing text, e.g. at offset 5 for a five-character
            // value.
            editText.setSelection(value.length());
        }


        ActionBarBackColorView actionBarBackColorView = (ActionBarBackColorView)findViewById(R.id.owner_signature_actionBarBack_layout);
        actionBarBackColorView.setActionBar(R.color.blue, title, "保存", new OwnerSignatureActionListener(this, key));


        // Runs OwnerSignatureKeyboardListener once, 350 ms after onCreate.
        new DelayedTask(new OwnerSignatureKeyboardListener(this), 0).scheduleDelayed(350L);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart(getClass().getSimpleName());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(getClass().getSimpleName());
        AnalyticsTracker.onPause(this);
    }


    /**
     * Package-private and final, so other classes in this package can close the soft keyboard for
     * this screen's EditText.
     */
    final void hideKeyboard(){
        KeyboardUtil.hideKeyboard(editText);
    }
}
