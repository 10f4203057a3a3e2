package com.elderix.elderix.staticView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elderix.elderix.R;
import com.elderix.util.KeyboardUtil;

/**
 * Builder for a single row made from the same top, mid and bottom layouts as
 * ListItemViews.createSingleItemTop/Mid/Bottom. The returned group hands its click listener to
 * child 0, so the listener receives the child that holds the row's tag.
 */
public class SimpleItemView {
    public enum Type {
        TOP, MID, BOTTOM
    }

    private Context context;
    private Type type;
    private String title;
    private String answer;
    private boolean arrowVisible;
    private int titleMargin;
    /**
     * Both margins are 0 dp unless their setters are called.
     */
    private int bottomLineMargin;

    /**
     * Setters return this for chaining. getView builds a new view on each call, so changes made
     * after it do not reach an earlier row.
     */
    public SimpleItemView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public SimpleItemView setTitle(String title) {
        this.title = title;
        return this;
    }

    public SimpleItemView setAnswer(String answer) {
        this.answer = answer;
        return this;
    }

    public SimpleItemView setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
        return this;
    }

    /**
     * The title's left margin in dp.
     */
    public SimpleItemView setTitleMargin(int titleMargin) {
        this.titleMargin = titleMargin;
        return this;
    }

    /**
     * The bottom line's left margin in dp.
     */
    public SimpleItemView setBottomLineMargin(int bottomLineMargin) {
        this.bottomLineMargin = bottomLineMargin;
        return this;
    }

    public ViewGroup getView() {
        ViewGroup view;
        if (type == Type.TOP) {
            // Only the factory method differs between types. The other arguments are passed the
            // same for all three.
            view = ListItemViews.createSingleItemTop(context, 0, title, answer, arrowVisible, 16, titleMargin);
        } else if (type == Type.BOTTOM) {
            view = ListItemViews.createSingleItemBottom(context, 0, title, answer, arrowVisible, 16, titleMargin);
        } else {
            // MID and a null type both fall through to the mid layout.
            view = ListItemViews.createSingleItemMid(context, 0, title, answer, arrowVisible, 16, titleMargin);
        }

        // Only a layout that draws a bottom line gets the margin.
        View line = view.findViewById(R.id.line_bottom);
        if (line != null) {
            ((ViewGroup.MarginLayoutParams) line.getLayoutParams()).leftMargin = KeyboardUtil.dpToPx(context, bottomLineMargin);
        }
        return view;
    }
}
