/*
 * Industry picker. It gets matching lists of industry codes and names, and adds one row per code,
 * with the code as the row's tag and a CompanyIndustryClickListener on each row. The result type
 * comes from the intent, and the back key closes the screen with a slide transition.
 */
package com.elderix.elderix.staticView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.city.CategoryLookup;
import com.elderix.elderix.mainView.ActivityTransitions;

import java.util.ArrayList;

public class CompanyIndustryActivity extends Activity {
    /**
     * Package-visible and set from the "resultConstant" extra; valueOf throws when the extra is
     * missing or unknown.
     */
    ResultConstant resultType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_industry);

        Intent intent = getIntent();
        resultType = ResultConstant.valueOf(intent.getStringExtra("resultConstant"));

        ActionBarBackColorView actionBarBackView = (ActionBarBackColorView) findViewById(R.id.company_industry_actionBarBack_layout);
        actionBarBackView.setActionBar(R.color.blue, "公司行业", null, new CompanyIndustryBackListener(this));

        LinearLayout parent = (LinearLayout) findViewById(R.id.company_industry_parent);
        CategoryLookup categoryLookup = new CategoryLookup();
        ArrayList<String> codes = categoryLookup.getIndustryCodes();
        final ArrayList<String> names = categoryLookup.getIndustryNames();

        // The loop runs over codes and reads names by the same index, so names must have at least
        // as many entries or get throws.
        for (int i = 0; i < codes.size(); i++) {
            RelativeLayout layout = ListItemViews.createSingleItem(this, -1, names.get(i), null, false);
            // Unlike the SimpleItemView screens, the tag goes on the row layout itself, not on a
            // child view.
            layout.setTag(codes.get(i));
            layout.setOnClickListener(new CompanyIndustryClickListener(this));
            parent.addView(layout);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 makes a held back key close the screen only once.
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
}
