/*
 * Second profile-completion screen. It fills position, company, experience, introduction and city
 * from the cached user for ApiConfig.currentUid, or finishes at once when no user id is set.
 * Experience and city are chosen through listeners, and a city result is read back from the cache
 * in onActivityResult. submit requires a position, then sends the whole profile to
 * UserApi.updateUser, mixing the edited fields with values already on the cached user. Every
 * onPause writes the edited text back to the cache.
 */
package com.elderix.elderix.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.database.ElderixDatabaseHelper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.LoadingDialog;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.util.DictUtils;
import com.elderix.util.ToastUtil;

import java.util.HashMap;

//完善信息2
public class Perfect2Activity extends Activity{

    LoadingDialog loadingDialog;
    private EditText positionEdit;
    private EditText companyEdit;
    private EditText descriptionEdit;
    TextView experienceText;
    private RelativeLayout experienceLayout;
    private RelativeLayout cityLayout;
    private TextView cityText;
    /**
     * Loaded from the cache in loadUser. submit takes sex, degree, experience and city from this
     * object rather than from the views.
     */
    JTUser user;
    Button finishButton;
    /**
     * Taken from the cached user in loadUser. This screen has no name field, so the cached name is
     * sent unchanged.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect2);
        findViewById(R.id.action_bar_color_left_button).setOnClickListener(new Perfect2BackClickListener(this));
        loadingDialog = new LoadingDialog(this);
        positionEdit = (EditText)findViewById(R.id.perfect_userPosition);
        companyEdit = (EditText)findViewById(R.id.perfect_userCompany);
        experienceText = (TextView)findViewById(R.id.perfect_userExperience);
        experienceLayout = (RelativeLayout)findViewById(R.id.perfect_userExperienceLayout);
        descriptionEdit = (EditText)findViewById(R.id.perfect_userDescription);
        cityLayout = (RelativeLayout)findViewById(R.id.perfect_userCityLayout);
        cityText = (TextView)findViewById(R.id.perfect_userCity);
        loadUser();
    }

    private void loadUser() {
        // An id of -1 or below means no user. The views are then left unwired and the screen
        // slides away.
        if(ApiConfig.currentUid > -1) {

            ElderixDatabaseHelper userCache = AppCacheManager.getInstance();
            user = userCache.getUser(ApiConfig.currentUid);
            name = user.name;

            positionEdit.setText(user.company_position);

            companyEdit.setText(user.company_name);
            descriptionEdit.setText(user.introduction);
            cityText.setText(user.current_city_name);

            DictUtils dict = new DictUtils(this);
            experienceText.setText(dict.getJobHunterExperience(user.experience));

            // The fixed label compared here is drawn in the lighter gray. Any other experience
            // label uses the normal gray.
            if(experienceText.getText().equals("无")){
                experienceText.setTextColor(getResources().getColor(R.color.gray_light));
            }else{
                experienceText.setTextColor(getResources().getColor(R.color.gray));
            }

            experienceLayout.setOnClickListener(new Perfect2ExperienceClickListener(this, dict));
            cityLayout.setOnClickListener(new CurrentCityClickListener(this));

            // The finish button is found and enabled only in this branch, after user has been
            // loaded, because submit reads user.
            finishButton = (Button) findViewById(R.id.perfect_finish_button);
            finishButton.setEnabled(true);
            finishButton.setOnClickListener(new Perfect2ButtonListener(this));
        } else {
            ActivityTransitions.finishActivityWithSlide(this);
        }
    }

    final void submit() {
        String position = positionEdit.getText().toString().trim();
        String company = companyEdit.getText().toString().trim();

        // Only position is required. Company and introduction may be sent as empty strings.
        if("".equals(position)) {
            ToastUtil.show(this, "职位不能为空");
        } else {
            loadingDialog.show();
            // Disabled before the request is sent, so a second tap cannot send it again while the
            // first is running.
            finishButton.setEnabled(false);

            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("name", name);
            data.put("sex", user.sex);
            data.put("degree", user.degree);
            data.put("company_name", company);
            data.put("company_position", position);
            data.put("experience", user.experience);
            data.put("current_city_name", user.current_city_name);
            data.put("introduction", descriptionEdit.getText().toString().trim());

            UserApi.updateUser(data, new Perfect2SaveCallback(this));
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The city picker stores its choice in the cache, so the city is read from there rather
        // than from the intent; the other picks stay on this screen's user until it is saved.
        if (resultCode == ResultConstant.RESULT_CURRENT_CITY.ordinal()) {
            ElderixDatabaseHelper userCache = AppCacheManager.getInstance();
            JTUser cached = userCache.getUser(ApiConfig.currentUid);
            user.current_city_id = cached.current_city_id;
            user.current_city_name = cached.current_city_name;
            cityText.setText(user.current_city_name);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed; other keys are not handled
        return KeyEvent.KEYCODE_BACK == keyCode;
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

        // Text edits are copied into user and saved to the cache on every pause. This keeps the
        // cache in step with the screen whenever another activity, such as a picker, comes on top.
        user.setCompany_position(positionEdit.getText().toString().trim());
        user.setCompany_name(companyEdit.getText().toString().trim());
        user.setIntroduction(descriptionEdit.getText().toString().trim());
        ElderixDatabaseHelper userCache = AppCacheManager.getInstance();
        userCache.saveUser(user);
    }
}
