/*
 * Hooks a holder receives when a gesture selects it and when its view clears.
 */
package com.elderix.elderix.chat.swipe.callback;

public interface SwipeItemView {
    void resetView();
    void onSelected();
}
