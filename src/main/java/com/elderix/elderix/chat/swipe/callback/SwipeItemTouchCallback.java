package com.elderix.elderix.chat.swipe.callback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.x;

/**
 * Adds a fade while swiping, skips holders whose f() is 0, and tracks the last active state so the
 * end of a gesture reaches the right listener method.
 */
public class SwipeItemTouchCallback extends ItemTouchHelper.Callback{

    private final SwipeDragListener listener;
    /**
     * Starts at 0, so a return to idle before any accepted selection is reported as a swipe end.
     */
    int lastActionState = 0;

    public SwipeItemTouchCallback(SwipeDragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A non-null holder whose f() is 0 gets no movement flags, so it can be neither dragged
        // nor swiped.
        if (viewHolder == null || viewHolder.f() != 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Layouts of type x allow dragging only; every other layout also allows horizontal
            // swipes.
            if (layoutManager instanceof x) {
                // drag in all directions, no swipe
                return b(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return b(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.START | ItemTouchHelper.END);
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        boolean moved = false;
        if (viewHolder == null || viewHolder.f() != 0) {
            // A move is accepted only between holders with the same h(); otherwise false keeps the
            // dragged item in place.
            if(viewHolder.h() == target.h()) {
                // The listener's return value is not used; any move that passes the h() check
                // counts as done.
                listener.onItemMove(viewHolder.f(), target.f());
                moved = true;
            }
        }
        return moved;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.f());
    }

    @Override
    public void a(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder == null || viewHolder.f() != 0) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // The fade is linear in horizontal travel: with width 400 and dX -100 the alpha is
                // 0.75, and at dX ±400 it reaches 0.
                float alpha = 1 - Math.abs(dX) / (float)viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            } else {
                // Drag drawing goes to the default implementation; only swipes get the custom
                // fade.
                super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }

    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            // Holders that are not SwipeItemView, or whose f() is 0, are ignored here, and super
            // is not called for them either.
            if (viewHolder instanceof SwipeItemView && (viewHolder == null || viewHolder.f() != 0)) {
                // Kept so the later idle transition can tell a drag from a swipe.
                lastActionState = actionState;
                SwipeItemView holder = (SwipeItemView) viewHolder;
                holder.onSelected();
                if (listener != null) {
                    listener.onStartDrag();
                }
                super.b(viewHolder, actionState);
            }
        } else {
            // Picks the end callback from the state recorded at selection, since actionState is
            // already idle here.
            if (lastActionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (listener != null) {
                    listener.onEndDrag();
                }
            } else {
                if (listener != null) {
                    listener.onEndSwipe();
                }
            }
            super.b(viewHolder, actionState);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);

        // Restores the alpha lowered while swiping, so a recycled view does not stay faded.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof SwipeItemView) {
            SwipeItemView holder = (SwipeItemView) viewHolder;
            holder.resetView();
        }
    }
}
