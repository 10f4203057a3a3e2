/*
 * Second-level position list. It reads a title and a JSON array of positions from the intent,
 * parses the array into positions, and adds one row without an arrow per position. Each row is
 * tagged with the position id and handled by ExpectedPositionDetailClickListener. There is no
 * onActivityResult here, so returning the chosen position is left to the listener.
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

public class ExpectedPositionDetailActivity extends Activity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_expected_position_detail);

        Intent intent = getIntent();
        // These extras are expected from the category screen: the title goes into the action bar,
        // and the JSON array string supplies the rows.
        String positionName = intent.getStringExtra("positionName");
        String positionJsonArray = intent.getStringExtra("positionJsonArray");

        ActionBarBackColorView actionBarBackView = (ActionBarBackColorView) findViewById(R.id.position_detail_list_actionBarBack_layout);
        actionBarBackView.setActionBar(R.color.blue, positionName, null, new ExpectedPositionDetailBackCallback(this));

        LinearLayout parent = (LinearLayout) findViewById(R.id.position_detail_list_parent);

        try {
            JSONArray array = new JSONArray(positionJsonArray);
            PositionRepository repository = new PositionRepository();
            final ArrayList<PositionRepository.Position> positions = repository.parsePositions(array);
            for (int i = 0; i < positions.size(); i++) {

                PositionRepository.Position position = positions.get(i);
                SimpleItemView.Type type;
                // Index 0 is always TOP, which differs from the city detail screen, where a single
                // row becomes BOTTOM.
                if (i == 0) {
                    type = SimpleItemView.Type.TOP;
                } else if (i == positions.size() - 1) {
                    type = SimpleItemView.Type.BOTTOM;
                } else {
                    type = SimpleItemView.Type.MID;
                }

                // 创建item 并绑定点击事件
                ViewGroup view = new SimpleItemView(context, type)
                        .setTitle(position.title)
                        .setArrowVisible(false)
                        .setTitleMargin(20)
                        .setBottomLineMargin(20)
                        .getView();
                // The position id is stored as the plain tag of the first child, where the click
                // listener reads it.
                view.getChildAt(0).setTag(position.id);
                view.setOnClickListener(new ExpectedPositionDetailClickListener(this));
                parent.addView(view);
            }

        } catch (JSONException e) {
            // If the JSON array string is malformed, only a stack trace is printed; the screen
            // keeps its action bar and shows no rows.
            e.printStackTrace();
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
