/*
 * Sets up a plain action bar with a back button, a title and an optional right text button, and
 * forwards clicks to an ActionBarListener through wrapper listener classes.
 */
package com.elderix.elderix.staticView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderix.elderix.R;

public class ActionBarBackView extends RelativeLayout {


    public interface ActionBarListener {
        void onLeftClick();

        void onRightClick();
    }

    public ActionBarBackView(Context context) {
        super(context);
    }

    public ActionBarBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * If isWhite is false the background becomes white; if true the layout's own background is
     * kept. A null rightBtnText hides the right button; otherwise the button gets text and a
     * listener, but its visibility is left unchanged.
     */
    public void setActionBar(boolean isWhite, String title, String rightBtnText, ActionBarListener listener) {

        findViewById(R.id.action_bar_left_button)
                .setOnClickListener(new ActionBarBackViewBackListener(this, listener));

        TextView titleTextView = (TextView) findViewById(R.id.action_bar_title);
        titleTextView.setText(title);

        if (!isWhite) {
            setBackgroundResource(R.color.white);
        }

        Button rightButton = (Button) findViewById(R.id.action_bar_right_button);
        if (rightBtnText == null) {
            rightButton.setVisibility(GONE);
        } else {
            rightButton.setText(rightBtnText);
            rightButton.setOnClickListener(new ActionBarBackViewRightButtonListener(this, listener));
        }
    }
}
