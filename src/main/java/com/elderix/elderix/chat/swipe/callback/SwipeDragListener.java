/*
 * Receives item moves and swipes by adapter position, plus notices when gestures start and end.
 */
package com.elderix.elderix.chat.swipe.callback;

public interface SwipeDragListener {

    boolean onItemMove(int fromPosition, int toPosition);
    void onSwiped(int position);
    void onStartDrag();
    void onEndSwipe();
    void onEndDrag();
}
