/*
 * Base for the card dialogs: it inflates a layout resource into full-screen content that closes
 * the dialog when tapped, unless dismissOnClick is turned off. The back key also closes it, so
 * subclass dismiss overrides see every close path.
 */
package com.elderix.elderix.find.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elderix.elderix.R;

public class BaseCardDialog extends Dialog {
    private int layoutResId = 0;
    /**
     * DismissOnClickListener reads this at click time, so a change made after construction still
     * takes effect.
     */
    boolean dismissOnClick = true;

    public BaseCardDialog(Context context, int layoutResId) {
        super(context, R.style.GuideDialog);
        this.layoutResId = layoutResId;
        initView();
    }

    public BaseCardDialog(Context context, int layoutResId, int style) {
        super(context, style);
        this.layoutResId = layoutResId;
        initView();
    }

    /**
     * Called from the constructors, so an override runs before the subclass's own fields and
     * constructor body are set up.
     */
    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        view.setOnClickListener(new DismissOnClickListener(this));
        addContentView(view, params);
    }

    protected void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否处理
        boolean onKeyDown = false;
        // Only the first back event dismisses and is consumed; repeats from a held key and all
        // other keys get the default Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismiss();
            onKeyDown = true;
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }
}
