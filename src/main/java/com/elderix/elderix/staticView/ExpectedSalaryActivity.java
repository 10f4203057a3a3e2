/*
 * Lets the user enter an expected monthly salary range. onCreate reads optional min and max values
 * from the intent and prefills the two fields. It hands both fields and the isOnlyUser flag to a
 * save callback attached to the action bar. A delayed task then runs an input listener on the min
 * field, and back-key and analytics handling match the sibling screens.
 */
package com.elderix.elderix.staticView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.DelayedTask;

public class ExpectedSalaryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expected_salary);

        Intent intent = getIntent();
        // -1 is the default when an extra is absent.
        int minSalary = intent.getIntExtra("min_salary", -1);
        int maxSalary = intent.getIntExtra("max_salary", -1);
        boolean isOnlyUser = intent.getBooleanExtra("isOnlyUser", false);
        EditText minSalaryEditText = (EditText) findViewById(R.id.expected_salary_min_editText);
        EditText maxSalaryEditText = (EditText) findViewById(R.id.expected_salary_max_editText);

        ActionBarBackColorView actionBarBackColorView = (ActionBarBackColorView)findViewById(R.id.expected_salary_actionBarBack_layout);
        actionBarBackColorView.setActionBar(R.color.blue, "期望月薪", "保存", new ExpectedSalarySaveCallback(this, minSalaryEditText, maxSalaryEditText, isOnlyUser));

        // Only positive values are prefilled; -1, 0 and negatives leave the field empty. For a
        // min_salary of 8 the field shows "8", with the cursor placed after it at index 1.
        if (minSalary > -1 && minSalary != 0) {
            String str = String.valueOf(minSalary);
            minSalaryEditText.setText(str);
            minSalaryEditText.setSelection(str.length());
        }

        if (maxSalary > -1 && maxSalary != 0) {
            String str = String.valueOf(maxSalary);
            maxSalaryEditText.setText(str);
            maxSalaryEditText.setSelection(str.length());
        }

        // The listener receives only the min field and runs 350 ms after it is scheduled here.
        DelayedTask delayedTask = new DelayedTask(new ExpectedSalaryInputListener(this, minSalaryEditText), 0);
        delayedTask.scheduleDelayed(350L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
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

}
