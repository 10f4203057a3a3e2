/*
 * Top-level job category picker. It lists every position from the repository as a row with an
 * arrow, tagged with its title and child positions, so that ExpectedPositionItemClickListener can
 * open the detail list. When a child screen returns RESULT_POSITION's ordinal, this screen closes
 * and passes the data back. No intent extras are read, and the result type is fixed.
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

public class ExpectedPositionActivity extends Activity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_expected_position);

        ActionBarBackColorView actionBarBackView = (ActionBarBackColorView) findViewById(R.id.position_list_actionBarBack_layout);
        actionBarBackView.setActionBar(R.color.blue, "职位分类", null, new ExpectedPositionBackCallback(this));

        LinearLayout parent = (LinearLayout) findViewById(R.id.position_list_parent);
        PositionRepository repository = new PositionRepository();
        final ArrayList<PositionRepository.Position> positions = repository.listAllPositions();
        for (int i = 0; i < positions.size(); i++) {

            PositionRepository.Position position = positions.get(i);
            SimpleItemView.Type type;
            // Index 0 is always TOP, so a list with one entry shows a single TOP row; otherwise
            // the rows run TOP, MID and BOTTOM.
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
                    .setArrowVisible(true)
                    .setTitleMargin(20)
                    .setBottomLineMargin(20)
                    .getView();
            // The fully qualified R is the same class as the imported R. The title and the
            // children go under two keyed tags on the first child.
            view.getChildAt(0).setTag(com.elderix.elderix.R.id.tag_first, position.title);
            view.getChildAt(0).setTag(com.elderix.elderix.R.id.tag_second, position.children);

            view.setOnClickListener(new ExpectedPositionItemClickListener(this));

            parent.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to RESULT_POSITION's ordinal closes this screen with the
        // child's data; any other code leaves it open.
        if (resultCode == ResultConstant.RESULT_POSITION.ordinal()) {
            ActivityTransitions.finishActivityWithResult(this, ResultConstant.RESULT_POSITION, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 makes a held back key close the screen only once; returning true consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityTransitions.finishActivityWithSlide(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name is the simple class name, reported on resume and again on pause.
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
