package com.elderix.elderix.util;

import android.content.Context;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Shows a text in a TextView with its web links made clickable.
 */
public class LinkTextView {

    public interface OnLinkClickListener {
    }

    public LinkTextView(Context context, TextView textView, String text, OnLinkClickListener listener) {
        this(context, textView, text, listener, Linkify.WEB_URLS);
    }

    /**
     * linkMask takes the Linkify masks, such as Linkify.WEB_URLS (1).
     */
    public LinkTextView(Context context, TextView textView, String text, OnLinkClickListener listener, int linkMask) {
        // The text is set first, because Linkify scans the text already in the view.
        textView.setText(text);
        // A mask of 0 adds no links.
        Linkify.addLinks(textView, linkMask);
    }
}
