/*
 * Plain RelativeLayout subclass, the type MainTableView casts each tab item view to.
 */
package com.elderix.elderix.mainView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MainTableItemView extends RelativeLayout {


    public MainTableItemView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

}
