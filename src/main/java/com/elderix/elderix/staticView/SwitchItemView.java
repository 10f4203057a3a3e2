package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

/**
 * Row with a title and a switch, inflated from R.layout.list_siwtch_item_view. bottom_line shows
 * while the switch is on, bottom_line2 while it is off.
 */
public class SwitchItemView extends RelativeLayout {
    /**
     * Public, so callers can reach the switch outside bind.
     */
    public CompoundButton switchView;
    private TextView titleView;

    public SwitchItemView(Context context) {
        super(context);
    }

    public SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both views exist only after inflation. An instance built in code without the layout has
        // null views, and bind then throws.
        titleView = (TextView) findViewById(R.id.list_switch_item_title);
        switchView = (CompoundButton) findViewById(R.id.list_switch_item_switch);
    }

    /**
     * The state is set before the listener, so binding does not report a change.
     */
    public void bind(String title, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        titleView.setText(title);
        switchView.setChecked(checked);
        // The two lines always take opposite visibility, so exactly one shows for each state.
        findViewById(R.id.bottom_line).setVisibility(checked ? VISIBLE : GONE);
        findViewById(R.id.bottom_line2).setVisibility(checked ? GONE : VISIBLE);
        switchView.setOnCheckedChangeListener(listener);
    }
}
