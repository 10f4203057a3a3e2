/*
 * Second-level city picker. It reads a JSON array of cities, a title and a key/value pair from the
 * intent extras, then adds one row per city to a vertical list. Each row carries the city id as
 * its tag and gets a CityItemClickListener that shares one map holding the incoming pair. The back
 * key closes the screen with a slide transition, and onResume and onPause report page start and
 * end to the analytics tracker.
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
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class CityDetailActivity extends Activity {

    /**
     * Set from the "resultConstant" extra; Enum.valueOf throws if the extra is missing or does not
     * name a constant.
     */
    ResultConstant resultType;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_city_detail);

        Intent intent = getIntent();
        resultType = ResultConstant.valueOf(intent.getStringExtra("resultConstant"));

        String jsonCitiesData = intent.getStringExtra("cityDetail");
        String cityPreviewName = intent.getStringExtra("cityPreviewName");
        String key = intent.getStringExtra("key");
        String value = intent.getStringExtra("value");

        // A single map is shared by every row's listener and starts with only the incoming
        // key/value pair.
        HashMap<String, String> returnMap = new HashMap<>();
        returnMap.put(key, value);

        ActionBarBackColorView actionBarBackView = (ActionBarBackColorView) findViewById(R.id.city_detail_actionBarBack_layout);
        // Blue gives the white back arrow; passing null as the right text hides the right button.
        actionBarBackView.setActionBar(R.color.blue, cityPreviewName, null, new CityDetailBackListener(this));

        LinearLayout parent = (LinearLayout) findViewById(R.id.city_detail_parent);

        try {
            JSONArray citiesData = new JSONArray(jsonCitiesData);
            final ArrayList<CityParser.City> cities = new CityParser(this).parseCities(citiesData);

            for (int i = 0; i < cities.size(); i++) {
                CityParser.City city = cities.get(i);
                SimpleItemView.Type type;
                // TOP is used only when there is more than one city. With one city, i=0 equals
                // size-1, so the row becomes BOTTOM. With three cities the rows are TOP, MID,
                // BOTTOM.
                if (i == 0 && cities.size() > 1) {
                    type = SimpleItemView.Type.TOP;
                } else if (i == cities.size() - 1) {
                    type = SimpleItemView.Type.BOTTOM;
                } else {
                    type = SimpleItemView.Type.MID;
                }

                // 创建item 并绑定点击事件
                ViewGroup view = new SimpleItemView(context, type)
                        .setTitle(city.name)
                        .setArrowVisible(false)
                        .setTitleMargin(20)
                        .setBottomLineMargin(20)
                        .getView();
                // The id is stored as the plain tag of the row's first child, where the click
                // listener can read it.
                view.getChildAt(0).setTag(city.id);
                view.setOnClickListener(new CityItemClickListener(this, key, returnMap));
                parent.addView(view);
            }

        } catch (JSONException e) {
            // If the JSON string cannot be parsed, the error is only printed and no city rows are
            // added; the action bar is already set up.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for repeat count 0 means a held key closes the screen only once. Returning true
        // stops the default back handling from closing it a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name sent to analytics is the simple class name.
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
