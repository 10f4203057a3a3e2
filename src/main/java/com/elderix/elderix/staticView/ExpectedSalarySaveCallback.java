/*
 * Serves as the action-bar callback of the expected-salary screen. Left hides the keyboard and
 * closes the screen. Right hides the keyboard, reads both salary fields and checks them in order:
 * both filled, both parse as int, neither above 99, and min not above max. Any failure shows a
 * toast and leaves the screen open. Input that passes is either returned to the caller as two int
 * extras under RESULT_SALARY, or sent through UserApi.updateUser, which then leaves closing or
 * error display to ExpectedSalaryRequestCallback.
 */
package com.elderix.elderix.staticView;

import android.content.Intent;
import android.widget.EditText;

import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.util.KeyboardUtil;
import com.elderix.util.ToastUtil;

import java.util.HashMap;

class ExpectedSalarySaveCallback implements ActionBarBackColorView.ActionBarColorListener {
    final ExpectedSalaryActivity activity;
    final EditText minSalaryInput;
    final EditText maxSalaryInput;
    final boolean returnResult;

    ExpectedSalarySaveCallback(ExpectedSalaryActivity activity, EditText minSalaryInput, EditText maxSalaryInput, boolean returnResult) {
        this.activity = activity;
        this.minSalaryInput = minSalaryInput;
        this.maxSalaryInput = maxSalaryInput;
        this.returnResult = returnResult;
    }

    @Override
    public void onLeftClick() {
        // Hiding through minSalaryInput is assumed to close the keyboard whichever of the two
        // fields has focus.
        KeyboardUtil.hideKeyboard(minSalaryInput);
        ActivityTransitions.finishActivityWithSlide(activity);
    }

    @Override
    public void onRightClick() {
        KeyboardUtil.hideKeyboard(minSalaryInput);
        String minSalaryText = minSalaryInput.getText().toString().trim();
        String maxSalaryText = maxSalaryInput.getText().toString().trim();

        // Text is trimmed first, so a field holding only spaces counts as empty. For example, " 8
        // " becomes "8" and passes this check.
        if ("".equals(minSalaryText) || "".equals(maxSalaryText)) {
            ToastUtil.show(activity, "薪资信息填写不完整");
            return;
        }

        int minSalaryNumber;
        int maxSalaryNumber;
        try {
            minSalaryNumber = Integer.valueOf(minSalaryText);
            maxSalaryNumber = Integer.valueOf(maxSalaryText);
        } catch (NumberFormatException e) {
            // The fields take digits only, so this is a number too large for an int.
            ToastUtil.show(activity, "\u85aa\u8d44\u592a\u9ad8\u4e86,\u5413\u5c3f\u4e86");
            return;
        }
        // Both values are limited to 99. For example, min 100 and max 120 gives the first toast.
        // Min 10 and max 5 passes this check and hits the min-greater-than-max toast instead.
        if (minSalaryNumber > 99 || maxSalaryNumber > 99) {
            ToastUtil.show(activity, "\u85aa\u8d44\u592a\u9ad8\u4e86,\u5413\u5c3f\u4e86");
        } else if (minSalaryNumber > maxSalaryNumber) {
            ToastUtil.show(activity, "\u4f4e\u85aa\u5927\u4e8e\u9ad8\u85aa,\u6b3a\u8d1f\u8d32\u8d32\u8bfb\u4e66\u5c11\u4e48?");
        } else {
            // With returnResult set, the parsed ints go back to the caller and no server request
            // is made.
            if (returnResult) {
                Intent intent = new Intent();
                intent.putExtra("minSalary", minSalaryNumber);
                intent.putExtra("maxSalary", maxSalaryNumber);
                ActivityTransitions.finishActivityWithResult(activity, ResultConstant.RESULT_SALARY, intent);
            } else {
                HashMap<String, Object> params = new HashMap<>();
                // The server gets the trimmed text, not the parsed numbers. So "08" is sent as
                // "08", while the returned result would carry 8.
                params.put("expect_min_salary", minSalaryText);
                params.put("expect_max_salary", maxSalaryText);
                UserApi.updateUser(params, new ExpectedSalaryRequestCallback(this));
            }
        }
    }
}
