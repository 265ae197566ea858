/*
 * Reserves space below each row in getItemOffsets and paints the divider drawable into that space
 * in onDraw; both skip the adapter's last item. The drawable and height are read once in the
 * constructor.
 */
package com.daltatro.etnamobile.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;

/**
 * Draws a divider (theme attribute colorDivider, listDividerHeight high) under every row but the
 * last.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int height;

    public HorizontalItemDecoration(Context context) {
        // The attribute is resolved against the context's theme, and the TypedArray must be
        // recycled once read.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.colorDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
        height = context.getResources().getDimensionPixelSize(R.dimen.listDividerHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With no drawable for the attribute, nothing is painted, though getItemOffsets still
        // reserves the gaps.
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // Adding translationY makes the divider follow rows while item animations move them.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height);
            divider.draw(canvas);
        }
    }
}
