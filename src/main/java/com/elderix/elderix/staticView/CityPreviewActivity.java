/*
 * First-level city picker. It loads the full city list, shows one row with an arrow per entry, and
 * tags each row with the entry's name and its nested cities so that CityPreviewClickListener can
 * open the detail screen. When a child screen returns a result code equal to this screen's
 * ResultConstant ordinal, this screen also closes and passes the returned data back. A missing
 * title extra falls back to a fixed label.
 */
package com.elderix.elderix.staticView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elderix.umeng.AnalyticsTracker;
import com.elderix.elderix.R;
import com.elderix.elderix.city.CityParser;
import com.elderix.elderix.mainView.ActivityTransitions;

import java.util.ArrayList;

public class CityPreviewActivity extends Activity {
    ResultConstant resultType;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_city_preview);

        Intent intent = getIntent();
        // Enum.valueOf throws if the "resultConstant" extra is absent or is not a constant name.
        resultType = ResultConstant.valueOf(intent.getStringExtra("resultConstant"));

        String title = intent.getStringExtra("title");
        String key = intent.getStringExtra("key");
        String value = intent.getStringExtra("value");

        if (title == null) {
            title = "期望城市";
        }

        ActionBarBackColorView actionBarBackView = (ActionBarBackColorView) findViewById(R.id.city_preview_actionBarBack_layout);
        actionBarBackView.setActionBar(R.color.blue, title, null, new CityPreviewBackListener(this));

        LinearLayout parent = (LinearLayout) findViewById(R.id.city_preview_parent);
        final ArrayList<CityParser.City> cities = new CityParser(this).loadCities();

        for (int i = 0; i < cities.size(); i++) {
            CityParser.City city = cities.get(i);
            SimpleItemView.Type type;

            // Unlike the city detail screen, index 0 is always TOP, so a one-entry list shows a
            // single TOP row.
            if (i == 0) {
                type = SimpleItemView.Type.TOP;
            } else if (i == cities.size() - 1) {
                type = SimpleItemView.Type.BOTTOM;
            } else {
                type = SimpleItemView.Type.MID;
            }

            // 创建item 并绑定点击事件
            ViewGroup view = new SimpleItemView(context, type)
                    .setTitle(city.name)
                    .setArrowVisible(true)
                    .setTitleMargin(20)
                    .setBottomLineMargin(20)
                    .getView();
            // Keyed tags need resource ids as keys. The name goes under tag_first and the nested
            // city list under tag_second, both on the first child.
            view.getChildAt(0).setTag(R.id.tag_first, city.name);
            view.getChildAt(0).setTag(R.id.tag_second, city.cities);
            // Here key and value go to the listener directly instead of through a map.
            view.setOnClickListener(new CityPreviewClickListener(this, key, value));
            parent.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are enum ordinals. A match means the selection is finished further down, so
        // this screen closes with the child's data; any other code leaves it open.
        if (resultCode == resultType.ordinal()) {
            ActivityTransitions.finishActivityWithResult(this, resultType, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 makes a held key close the screen only once; returning true consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name is the simple class name; page start is reported on resume and
        // page end on pause.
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
