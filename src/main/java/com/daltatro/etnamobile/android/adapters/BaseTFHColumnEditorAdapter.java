/*
 * Lists table columns as rows, each with a checkbox and a drag handle. Toggling the checkbox
 * writes the column's selected flag directly on the column object. Edits are made in place on the
 * list passed in, so the caller sees the new order and removals. Pressing the handle asks the
 * listener to start a drag. The item touch helper then reports moves and swipes through onItemMove
 * and onItemDismiss.
 */
package com.daltatro.etnamobile.android.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.helper.ItemTouchHelperAdapter;
import com.daltatro.etnamobile.android.entities.tfh.BaseTFHColumn;

import java.util.List;

/**
 * Adapter that allows to change columns visibility and order
 */
public class BaseTFHColumnEditorAdapter<T> extends LayoutElementAdapter<BaseTFHColumn<T>> implements ItemTouchHelperAdapter {

    private final OnStartDragListener mDragStartListener;

    public BaseTFHColumnEditorAdapter(Context context, List<BaseTFHColumn<T>> dataList, OnStartDragListener dragStartListener) {
        super(context, dataList);
        this.mDragStartListener = dragStartListener;
    }

    @Override
    protected LayoutElementAdapter<BaseTFHColumn<T>>.LayoutViewHolderEx createViewHolder(ViewGroup itemView) {
        return new LayoutViewHolderEx(itemView, R.layout.base_tfh_column_editor_row, R.id.columnCheck, R.id.handle);
    }

    @Override
    public void onBind(final LayoutElementAdapter<BaseTFHColumn<T>>.LayoutViewHolderEx vh, final BaseTFHColumn<T> element) {
        CheckBox check = vh.getCheckBox(R.id.columnCheck);
        // The old listener is cleared before setChecked so that rebinding a recycled row does not
        // fire it and write this state into the previously bound column.
        check.setOnCheckedChangeListener(null);
        check.setChecked(element.isSelected());
        check.setText(element.getDisplayName(getContext()));

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                element.setSelected(isChecked);
            }
        });

        vh.getView(R.id.handle).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag starts only on the initial press. Returning false lets the touch event
                // continue to the view.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(vh);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removes the column, then reinserts it at the target index. For example, moving 0 to 2 in
        // [A, B, C] gives [B, C, A].
        BaseTFHColumn<T> layoutElement = getDataList().remove(fromPosition);
        getDataList().add(toPosition, layoutElement);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the column from the backing list itself, not just from the display.
        getDataList().remove(position);
        notifyItemRemoved(position);
    }

    public interface OnStartDragListener {

        void onStartDrag(RecyclerView.ViewHolder viewHolder);

    }
}
