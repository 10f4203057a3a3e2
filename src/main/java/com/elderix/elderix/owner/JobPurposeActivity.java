/*
 * Shows the current user's job preferences as four tappable rows: position, salary, city and work
 * status. refreshItems runs on each onResume, reloads the user from the local cache and rebuilds
 * the rows. Changes made in child screens therefore appear on return. editItem opens the matching
 * editor screen or a status dialog. For city and position results, onActivityResult sends the new
 * id to the server through UserApi.updateUser. The action bar shows 完成 when either the
 * "isHasFinish" or "fromRegister" extra is true.
 */
package com.elderix.elderix.owner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.database.AppCacheManager;
import com.elderix.database.ElderixDatabaseHelper;
import com.elderix.entity.JTUser;
import com.elderix.elderix.R;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.elderix.api.UserApi;
import com.elderix.elderix.city.PositionRepository;
import com.elderix.elderix.mainView.ActivityTransitions;
import com.elderix.elderix.staticView.ActionBarBackColorView;
import com.elderix.elderix.staticView.CityPreviewActivity;
import com.elderix.elderix.staticView.ExpectedPositionActivity;
import com.elderix.elderix.staticView.ExpectedSalaryActivity;
import com.elderix.elderix.staticView.ResultConstant;
import com.elderix.elderix.staticView.SimpleItemView;
import com.elderix.util.DictUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class JobPurposeActivity extends Activity {
    private Context context;
    LinearLayout container;
    /**
     * Filled from the cache in refreshItems only when ApiConfig.currentUid is above -1; getValues
     * reads it directly.
     */
    JTUser user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_job_purpose);

        Intent intent = getIntent();
        boolean hasFinish = intent.getBooleanExtra("isHasFinish", false);
        boolean fromRegister = intent.getBooleanExtra("fromRegister", false);
        ActionBarBackColorView action = (ActionBarBackColorView) findViewById(R.id.job_purpose_actionBarBack_layout);
        action.setActionBar(R.color.blue, "求职意向", (hasFinish || fromRegister ? "完成" : null), new JobPurposeBackListener(this));

        container = (LinearLayout)findViewById(R.id.job_purpose_parent);
    }

    /**
     * Called from onResume, so it runs on first display and again after every return from an
     * editor screen.
     */
    public void refreshItems () {

        container.removeAllViews();
        if (ApiConfig.currentUid > -1) {
            ElderixDatabaseHelper cacheManager = AppCacheManager.getInstance();
            user = cacheManager.getUser(ApiConfig.currentUid);
        }
        ArrayList<String> labels = getLabels();
        ArrayList<String> values = getValues();
        for (int i = 0; i < labels.size(); i++) {
            SimpleItemView.Type type;
            if (i == 0) {
                type = SimpleItemView.Type.TOP;
            } else if (i == values.size() - 1) {
                type = SimpleItemView.Type.BOTTOM;
            } else {
                type = SimpleItemView.Type.MID;
            }
            SimpleItemView itemLayout = new SimpleItemView(context, type);
            ViewGroup baseInfoItem = itemLayout.setTitle(labels.get(i)).setAnswer(values.get(i)).setArrowVisible(true).setTitleMargin(20).setBottomLineMargin(20).getView();
            baseInfoItem.getChildAt(0).setTag(Integer.valueOf(i));
            baseInfoItem.setOnClickListener(new JobPurposeItemClickListener(this));
            container.addView(baseInfoItem);
        }
    }

    /**
     * Order must match getLabels and the editItem cases, since rows pair them by index.
     */
    private ArrayList<String> getValues () {
        DictUtils dict = new DictUtils(this);
        ArrayList<String> items = new ArrayList<>();
        // The stored job category id is turned into its title through PositionRepository.
        items.add(new PositionRepository().findTitleById(user.expect_job_category_id));
        // Salary text needs both bounds positive: min 5 and max 10 give "5K-10K", while a zero in
        // either gives an empty answer.
        items.add(user.expect_min_salary > 0 && user.expect_max_salary > 0 ? String.format("%sK-%sK", user.expect_min_salary, user.expect_max_salary) : "");
        items.add(user.expect_city_name);
        items.add(dict.getJobStatus(user.work_status));
        return items;
    }

    private ArrayList<String> getLabels () {
        ArrayList<String> labels = new ArrayList<>();
        labels.add("期望职位");
        labels.add("期望月薪");
        labels.add("期望城市");
        labels.add("当前状态");
        return labels;
    }

    /**
     * Dispatches on a row index from 0 to 3; other values do nothing. Salary and status changes
     * are not handled in onActivityResult here, so they are handled by their own screens and
     * listeners.
     */
    final void editItem (int tag) {
        Intent intent = new Intent();
        switch (tag) {
            case 0:
                // 期望职位
                intent.setClass(this, ExpectedPositionActivity.class);
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_POSITION);
                break;
            case 1:
                // 期望月薪
                intent.setClass(this, ExpectedSalaryActivity.class);
                // Current bounds are sent only when a user was loaded; otherwise the salary screen
                // gets no extras.
                if (user != null) {
                    intent.putExtra("min_salary", user.expect_min_salary);
                    intent.putExtra("max_salary", user.expect_max_salary);
                }
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_SALARY);
                break;
            case 2:
                // 期望城市
                intent.setClass(this, CityPreviewActivity.class);
                intent.putExtra("resultConstant", ResultConstant.RESULT_CURRENT_CITY.toString());
                ActivityTransitions.startActivityForResultWithSlide(this, intent, ResultConstant.RESULT_CURRENT_CITY);
                break;
            case 3:
                WorkStatusDialog statusDialog = new WorkStatusDialog(this);
                statusDialog.showWorkStatusDialog(user.work_status, new WorkStatusSelectedListener(this));
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matching is on resultCode. A missing id reads as -1 and skips the update, so only real
        // selections reach the server. Rows are not redrawn here; the next onResume redraws them.
        if (resultCode == ResultConstant.RESULT_CURRENT_CITY.ordinal()) {
            int cityId = data.getIntExtra("cityId", -1);
            if (cityId > -1) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("expect_city_id", cityId);
                UserApi.updateUser(params, new JobPurposeCityCallback(this));
            }
        } else if (resultCode == ResultConstant.RESULT_POSITION.ordinal()) {
            int positionId = data.getIntExtra("positionId", -1);
            if (positionId > -1) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("expect_job_category_id", positionId);
                UserApi.updateUser(params, new JobPurposePositionCallback(this));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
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
        AnalyticsTracker.onPageStart(this.getClass().getSimpleName()); //统计页面
        AnalyticsTracker.onResume(this);

        refreshItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPageEnd(this.getClass().getSimpleName()); //统计页面
        AnalyticsTracker.onPause(this);
    }
}
