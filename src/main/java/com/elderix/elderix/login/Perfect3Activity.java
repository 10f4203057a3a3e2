/*
 * Last registration step, where the user picks a role or skips. Each choice stores the
 * isSelectLeftView flag with apply before starting the next screen. Skipping opens MainActivity
 * and closes this screen. The two role buttons open job creation or job purpose and leave this
 * screen underneath. Back is ignored, so a choice is needed to move on.
 */
package com.elderix.elderix.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elderix.database.SharedPrefsHelper;
import com.elderix.elderix.MainActivity;
import com.elderix.elderix.R;
import com.elderix.elderix.find.CreateJobActivity;
import com.elderix.elderix.owner.JobPurposeActivity;

public class Perfect3Activity extends Activity implements View.OnClickListener {
    private Button bossButton, hunterButton;
    private TextView footerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect3);

        bossButton = (Button) findViewById(R.id.btn_boss);
        hunterButton = (Button) findViewById(R.id.btn_hunter);
        footerText = (TextView)findViewById(R.id.tv_footer);
        footerText.setOnClickListener(this);

        bossButton.setOnClickListener(this);
        hunterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The footer and the hunter button both store true. Only the boss button stores false.
        if(v.getId() == R.id.tv_footer) {
            SharedPrefsHelper.getEditor(this).putBoolean("isSelectLeftView", true).apply();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (v.getId() == R.id.btn_boss) {
            SharedPrefsHelper.getEditor(this).putBoolean("isSelectLeftView", false).apply();
            Intent intent = new Intent(Perfect3Activity.this, CreateJobActivity.class);
            // Both role screens get fromRegister set to true. The footer path to MainActivity
            // passes no extra.
            intent.putExtra("fromRegister",true);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_hunter) {
            SharedPrefsHelper.getEditor(this).putBoolean("isSelectLeftView", true).apply();
            Intent intent = new Intent(Perfect3Activity.this, JobPurposeActivity.class);
            intent.putExtra("fromRegister",true);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed; other keys are not handled
        return KeyEvent.KEYCODE_BACK == keyCode;
    }

    /**
     * Unlike the other activities here, these overrides make no analytics calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
