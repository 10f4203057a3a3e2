package com.elderix.elderix.chat.swipe.callback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.GridLayoutManager;

/**
 * Adds a fade while swiping, skips holders at adapter position 0 (the header), and tracks the last
 * active state so the end of a gesture reaches the right listener method.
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
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A non-null holder at adapter position 0 gets no movement flags, so it can be neither
        // dragged nor swiped.
        if (viewHolder == null || viewHolder.getAdapterPosition() != 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Grid layouts allow dragging only; every other layout also allows horizontal
            // swipes.
            if (layoutManager instanceof GridLayoutManager) {
                // drag in all directions, no swipe
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.START | ItemTouchHelper.END);
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        boolean moved = false;
        if (viewHolder == null || viewHolder.getAdapterPosition() != 0) {
            // A move is accepted only between holders with the same view type; otherwise false keeps
            // the dragged item in place.
            if(viewHolder.getItemViewType() == target.getItemViewType()) {
                // The listener's return value is not used; any move that passes the view type check
                // counts as done.
                listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                moved = true;
            }
        }
        return moved;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder == null || viewHolder.getAdapterPosition() != 0) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // The fade is linear in horizontal travel: with width 400 and dX -100 the alpha is
                // 0.75, and at dX ±400 it reaches 0.
                float alpha = 1 - Math.abs(dX) / (float)viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            } else {
                // Drag drawing goes to the default implementation; only swipes get the custom
                // fade.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            // Holders that are not SwipeItemView, or at adapter position 0, are ignored here, and
            // super is not called for them either.
            if (viewHolder instanceof SwipeItemView && (viewHolder == null || viewHolder.getAdapterPosition() != 0)) {
                // Kept so the later idle transition can tell a drag from a swipe.
                lastActionState = actionState;
                SwipeItemView holder = (SwipeItemView) viewHolder;
                holder.onSelected();
                if (listener != null) {
                    listener.onStartDrag();
                }
                super.onSelectedChanged(viewHolder, actionState);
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
            super.onSelectedChanged(viewHolder, actionState);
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
