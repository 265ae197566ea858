package com.daltatro.etnamobile.android.fragment;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.adapters.LayoutElementAdapter;
import com.daltatro.etnamobile.android.adapters.helper.ItemTouchHelperAdapter;

/**
 * Lets the editor lists be reordered by dragging and rows be removed by swiping; the adapter
 * decides what a move or a removal does. The row being moved is marked through its holder.
 */
public class EditorItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    private final ItemTouchHelperAdapter adapter;

    public EditorItemTouchCallback(ItemTouchHelperAdapter adapter, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        RecyclerView.Adapter<?> rows = viewHolder.getBindingAdapter();
        int count = rows.getItemCount();
        int position = viewHolder.getAdapterPosition();
        adapter.onItemDismiss(position);
        // A row the adapter kept is drawn again in place of the swiped-away one.
        if (rows.getItemCount() == count) {
            rows.notifyItemChanged(position);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof LayoutElementAdapter.LayoutViewHolderEx) {
            ((LayoutElementAdapter.LayoutViewHolderEx) viewHolder).onItemSelected();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof LayoutElementAdapter.LayoutViewHolderEx) {
            ((LayoutElementAdapter.LayoutViewHolderEx) viewHolder).onItemClear();
        }
    }
}
