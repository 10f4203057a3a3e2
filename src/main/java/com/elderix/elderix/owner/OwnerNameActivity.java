/*
 * A single-field text editor screen: the launching intent names a ResultConstant and may also
 * supply a title, a key and a starting value. onCreate prefills the field with the cursor at the
 * end, switches to numeric input for RESULT_COUNT, and hands the key to the action-bar listener
 * behind the save button.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.DelayedTask;
import com.elderix.util.KeyboardUtil;

import java.util.HashMap;

public class OwnerNameActivity extends Activity {
    EditText inputEditText;
    ResultConstant resultType;
    /**
     * Holds the one key/value pair from the intent when a key is given; otherwise it stays empty.
     */
    HashMap<String, Object> extras = new HashMap<>();
    LoadingDialog loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_owner_name);
        loadingView = new LoadingDialog(this);

        Intent intent = getIntent();
        // Enum.valueOf throws when the extra is missing or is not a constant name, so every caller
        // must pass "resultConstant".
        resultType = ResultConstant.valueOf(intent.getStringExtra("resultConstant"));

        String title = intent.getStringExtra("title");
        // Without a title extra, the screen falls back to the name label.
        title = (null == title)?"姓名":title;

        String key = intent.getStringExtra("key");
        String value = intent.getStringExtra("value");
        if(key != null){
            extras.put(key, value);
        }

        inputEditText = (EditText)findViewById(R.id.owner_name_editText);
        // Putting the selection at value.length() places the cursor after the prefilled text, so
        // typing appends to it.
        if(value != null){
            inputEditText.setText(value);
            inputEditText.setSelection(value.length());
        }
        if(resultType == ResultConstant.RESULT_COUNT){
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        ActionBarBackColorView  actionBarView = (ActionBarBackColorView)findViewById(R.id.owner_name_actionBarBack_layout);
        actionBarView.setActionBar(R.color.blue,title,"保存", new OwnerNameActionBarListener(this, key));

        new DelayedTask(new OwnerNameDelayListener(this), 0).scheduleDelayed(350L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The slide-out finish is requested first and the keyboard is then hidden from
        // inputEditText. The event is consumed so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            ActivityTransitions.finishActivityWithSlide(this);
            hideKeyboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void hideKeyboard(){
        KeyboardUtil.hideKeyboard(inputEditText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired by the class's simple name across onResume and
        // onPause.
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
