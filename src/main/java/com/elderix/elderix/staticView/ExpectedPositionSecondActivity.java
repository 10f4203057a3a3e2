/*
 * Shows a second-level list of positions handed in by the caller and passes a chosen position back
 * up. onCreate reads a title and a JSON array string from the launching intent, then parses the
 * array through PositionRepository. It adds one SimpleItemView row per position, each with view
 * tags and a click listener. When a launched screen returns RESULT_POSITION, onActivityResult
 * closes this screen and forwards the same data.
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
import com.elderix.elderix.city.PositionRepository;
import com.elderix.elderix.mainView.ActivityTransitions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ExpectedPositionSecondActivity extends Activity {

    /**
     * Holds the activity itself so that row construction inside the loop has a Context.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_expected_position_second);

        Intent intent = getIntent();
        String positionName = intent.getStringExtra("positionName");
        String positionJsonArray = intent.getStringExtra("positionJsonArray");

        ActionBarBackColorView actionBarBackColorView = (ActionBarBackColorView)findViewById(R.id.position_second_list_actionBarBack_layout);
        actionBarBackColorView.setActionBar(R.color.blue, positionName, null, new ExpectedPositionSecondBackCallback(this));

        LinearLayout positionList = (LinearLayout)findViewById(R.id.position_second_list_parent);
        try {
            // If the extra is not valid JSON, the catch below only prints the trace, so the screen
            // shows the action bar with no rows.
            JSONArray jsonArray = new JSONArray(positionJsonArray);
            PositionRepository mPositionRepository = new PositionRepository();
            ArrayList<PositionRepository.Position> list = mPositionRepository.parsePositions(jsonArray);

            for (int i = 0; i < list.size(); i++) {
                PositionRepository.Position  position = list.get(i);
                SimpleItemView.Type mType;
                // The row style comes from its index. With three positions the rows are TOP, MID,
                // BOTTOM; with two they are TOP then BOTTOM. A single position gets TOP, because
                // the first check wins.
                if (i == 0) {
                    mType = SimpleItemView.Type.TOP;
                } else if (i == list.size() - 1) {
                    mType = SimpleItemView.Type.BOTTOM;
                } else {
                    mType = SimpleItemView.Type.MID;
                }
                ViewGroup positionViewGroup = new SimpleItemView(context, mType).setTitle(position.title).setArrowVisible(true).setTitleMargin(20).setBottomLineMargin(20).getView();
                // The title and the children go on the row's first child, not on the row itself,
                // under tag_first and tag_second.
                positionViewGroup.getChildAt(0).setTag(R.id.tag_first,position.title);
                positionViewGroup.getChildAt(0).setTag(R.id.tag_second, position.children);

                positionViewGroup.setOnClickListener(new ExpectedPositionSecondClickListener(this));
                positionList.addView(positionViewGroup);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are compared with the enum ordinal, so the child screen must set its result
        // with that same ordinal for the data to pass through. Any other result leaves this screen
        // open.
        if (resultCode == ResultConstant.RESULT_POSITION.ordinal()) {
            ActivityTransitions.finishActivityWithResult(this, ResultConstant.RESULT_POSITION, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first back-key event is consumed, to finish with the slide animation. Key
        // repeats and all other keys go to the default handling.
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
        // Page tracking uses the simple class name, and onPause ends the page under the same name.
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
