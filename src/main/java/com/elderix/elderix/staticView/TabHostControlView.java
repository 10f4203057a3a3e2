/*
 * Runs a three-tab control whose buttons come from the inflated layout in left, center and right
 * order, giving indexes 0, 1 and 2. A click marks that tab selected, reports its index to the
 * listener, then slides the current underline toward the clicked tab. TabAnimationListener is
 * given the line and tab, and updateLines shows just one of the three lines. onFinishInflate must
 * run before setListener or setTabs, because both fire a click on the left tab.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elderix.elderix.R;

import java.util.ArrayList;

/**
 * The tab buttons and underlines are found by id in onFinishInflate, so this view only works when
 * inflated from a layout holding those ids.
 */
public class TabHostControlView extends LinearLayout implements View.OnClickListener {

    public interface OnTabSelectedListener {
        public void onTabSelected(int index);
    }

    private OnTabSelectedListener listener;

    private Button leftTab;
    Button centerTab;
    Button rightTab;

    View leftLine;
    View centerLine;
    View rightLine;

    private int[] lineLocation = new int[2];
    private int[] tabLocation = new int[2];

    private ArrayList<View> tabs = new ArrayList<>();
    /**
     * Package-visible; animateLine reads it to choose which underline to move, and this class
     * never assigns it.
     */
    int selectedIndex = 0;

    public TabHostControlView(Context context) {
        super(context);
    }

    public TabHostControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // Selection and the listener call happen before the animation starts, so the listener
        // fires even while the line is still moving.
        selectTab(v);
        animateLine(v);
    }

    /**
     * Setting the listener immediately selects the left tab, so the listener gets onTabSelected(0)
     * straight away.
     */
    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
        leftTab.callOnClick();
    }

    /**
     * Renames the tabs in list order, then sets the listener and selects the left tab. A null or
     * empty list keeps the existing labels.
     */
    public void setTabs(OnTabSelectedListener listener, ArrayList<String> tabNameList){
        if (tabNameList != null && tabNameList.size() > 0){
            for (int i = 0; i < tabNameList.size(); i++){
                ((Button) tabs.get(i)).setText(tabNameList.get(i));
            }
        }
        this.listener = listener;
        leftTab.callOnClick();
    }

    private void selectTab(View view) {
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                View v = tabs.get(i);
                // Only the clicked tab stays selected; the others are cleared in the same pass.
                v.setSelected(v == view);

                if (v == view) {
                    // The listener is called without a null check, so a click before setListener
                    // or setTabs throws.
                    listener.onTabSelected(i);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The order of the adds sets each tab's index in the list: left 0, center 1, right 2.
        leftTab = (Button) findViewById(R.id.tab_host_control_left);
        tabs.add(leftTab);

        centerTab = (Button) findViewById(R.id.tab_host_control_center);
        tabs.add(centerTab);

        rightTab = (Button) findViewById(R.id.tab_host_control_right);
        tabs.add(rightTab);

        leftLine = findViewById(R.id.tab_host_control_line_left);
        centerLine = findViewById(R.id.tab_host_control_line_center);
        rightLine = findViewById(R.id.tab_host_control_line_right);

        leftTab.setOnClickListener(this);
        centerTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
    }

    private void animateLine(View view) {
        // Both positions come from getLocationOnScreen, so the offset is in screen pixels and only
        // the x values are compared.
        view.getLocationOnScreen(tabLocation);

        View currentLine;
        // Any selectedIndex other than 1 or 2 falls back to the left line.
        if (selectedIndex == 1) {
            currentLine = centerLine;
        } else if (selectedIndex == 2) {
            currentLine = rightLine;
        } else {
            currentLine = leftLine;
        }

        currentLine.getLocationOnScreen(lineLocation);
        // For example, a tab at x = 360 and a line at x = 0 give a 360 px shift to the right; a
        // tab left of the line gives a negative shift.
        int xOffset = tabLocation[0] - lineLocation[0];

        TranslateAnimation animation = new TranslateAnimation(0, xOffset, 0, 0);
        // setFillAfter keeps the line drawn at the shifted spot once the 150 ms overshoot
        // animation ends; its real layout position does not change.
        animation.setFillAfter(true);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(150);
        animation.setAnimationListener(new TabAnimationListener(this, currentLine, view));
        currentLine.startAnimation(animation);
    }

    /**
     * Shows only the given line. The other two are set INVISIBLE, not GONE, so they keep their
     * space and the tab layout does not shift.
     */
    final void updateLines(View view) {
        leftLine.setVisibility(view == leftLine ? VISIBLE : INVISIBLE);
        centerLine.setVisibility(view == centerLine ? VISIBLE : INVISIBLE);
        rightLine.setVisibility(view == rightLine ? VISIBLE : INVISIBLE);
    }
}
