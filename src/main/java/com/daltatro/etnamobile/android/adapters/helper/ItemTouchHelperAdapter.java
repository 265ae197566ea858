package com.daltatro.etnamobile.android.adapters.helper;

/**
 * An adapter whose rows can be moved by dragging and dismissed by swiping.
 */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
