/*
 * Extends PopupWindow so that a popover sits next to an anchor view, with a small triangle in its
 * content pointing at that anchor. Both show methods first shift the requested y by an offset. The
 * offset comes from the triangle height, and also from the anchor or the measured content when the
 * extra fields are set. Then they call setTrianglePosition, which waits for the next layout pass
 * of the content view and moves the triangle sideways under the anchor's centre. The below flag
 * picks both the direction of the vertical offset and which of the two triangle views is shown.
 */
package com.daltatro.etnamobile.android.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.daltatro.etnamobile.android.R;

public class PopoverWindow extends PopupWindow {
    public enum ShowMode {
        SHOW_ABOVE_ANCHOR,
        SHOW_BELOW_ANCHOR,
        SHOW_CENTERED
    }

    /**
     * View whose screen edge the popup lines up with; it stays null unless the seven-argument
     * constructor is used.
     */
    private View viewToBelow;
    /**
     * True places the popup under the anchor with the top triangle; false places it above the
     * anchor with the bottom triangle.
     */
    private boolean below;
    private View popoverView;
    private ShowMode showMode;
    /**
     * Supplies the width that the content is measured against when the popup opens above the
     * anchor.
     */
    private ViewGroup rootView;

    /**
     * Leaves viewToBelow and rootView null and below false. So showAtLocation adds no shift, and
     * showAsDropDown only nudges the popup down by about half the triangle height.
     */
    public PopoverWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public PopoverWindow(ViewGroup rootView, View contentView, int width, int height, 
    				boolean focusable, View viewToBelow, boolean below) {
        super(contentView, width, height, focusable);
        this.viewToBelow = viewToBelow;
        this.below = below;
        this.rootView = rootView;
    }

    @Override
    public void showAtLocation (View parent, int gravity, int x, int y) {
        // The offset is added to the caller's y. The triangle can only be placed after the window
        // is shown, because its position needs the popup's place on screen.
        super.showAtLocation(parent, gravity, x, y + getDeltaYforLocation());
        setTrianglePosition(parent);
    }

    @Override
    public void showAsDropDown (View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff + getDeltaYforDropDown());
        setTrianglePosition(anchor);
    }

    /**
     * Returns a full screen y, not a small delta: the top or bottom of viewToBelow, moved toward
     * the popup by about half the triangle height. With a 20px triangle, (int)(20*0.515) is 10, so
     * a bottom edge at 500 gives 490 when below. Returns 0 when there is no viewToBelow.
     */
    private int getDeltaYforLocation() {
        if (viewToBelow != null) {
            Rect local = new Rect();
            viewToBelow.getGlobalVisibleRect(local);
            Integer anchor = below ? local.bottom : local.top;
            Integer triangleHeight = getContentView().getContext().getResources()
                    .getDimensionPixelSize(R.dimen.popoverTriangleHeight);
            return below ? anchor - (int)(triangleHeight * 0.515): anchor + (int)(triangleHeight * 0.515);
        }
        return 0;
    }

    /**
     * Starts at minus or plus about half the triangle height. When the popup opens above and both
     * extra views are set, the content is measured at the root width minus two side paddings, with
     * free height. Its height plus viewToBelow's height is then subtracted, which lifts the popup
     * over the anchor. Example: triangle 20, content 300 and anchor 48 give 10 - 348 = -338.
     */
    private int getDeltaYforDropDown() {
        Integer triangleHeight = getContentView().getContext().getResources()
                .getDimensionPixelSize(R.dimen.popoverTriangleHeight);
        int delta = below ? -1 * (int)(triangleHeight * 0.515) : (int)(triangleHeight * 0.515);
        if (!below && rootView != null && viewToBelow != null) {
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(rootView.getMeasuredWidth() -
                            (int)
            (2 * (rootView.getContext().getResources().getDimension(R.dimen.popoverSidePadding))),
                    View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            delta -= getContentView().getMeasuredHeight() + viewToBelow.getMeasuredHeight();
        }
        return delta;
    }

    /**
     * Does nothing if the anchor is null or the observer is no longer alive; the triangle views
     * then stay as the layout defines them.
     */
    private void setTrianglePosition(final View mainAnchorView) {
        popoverView = getContentView();
        ViewTreeObserver viewTreeObserver = popoverView.getViewTreeObserver();
        if (mainAnchorView != null) {
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the placement run only once; the older
                        // method name is needed below Jelly Bean.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            popoverView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            popoverView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // The content view must hold both triangle ids; only the one that matches
                        // below is made visible.
                        View trianglePushView = popoverView.findViewById(below ?
                                R.id.popupHeaderTriangleTop : R.id.popupHeaderTriangleBottom);
                        trianglePushView.setVisibility(View.VISIBLE);
               	        Rect anchorRect = new Rect();
                        mainAnchorView.getGlobalVisibleRect(anchorRect);
                        Rect triangleRect = new Rect();
                        trianglePushView.getGlobalVisibleRect(triangleRect);
                        int[] location = new int[2];
                        popoverView.getLocationOnScreen(location);
                        Integer anchorCenterX = (anchorRect.right - ((anchorRect.right - anchorRect.left) / 2));
                        Integer sidePadding = popoverView.getContext()
								.getResources().getDimensionPixelSize(R.dimen.popoverSidePadding);
                        Integer halfTriangleSize = triangleRect.width() / 2;
                        // The triangle keeps a square size equal to its current width.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(triangleRect.width(), triangleRect.width());
                        // Turns the anchor's centre into an x inside the popup, so that the
                        // triangle's centre lines up with it. Example: an anchor from 100 to 300
                        // gives centre 200; with the popup at x 16, side padding 16 and a 24px
                        // triangle, 200 - 16 - 16 - 12 = 156.
                        int updatedX = anchorCenterX - location[0] - sidePadding - halfTriangleSize;

                        int measuredWidth = popoverView.getMeasuredWidth();
                        int minX = getContentView().getResources().getDimensionPixelSize(R.dimen.popoverTrianglePadding) +
                                getContentView().getResources().getDimensionPixelSize(R.dimen.buttonCornerRadius);
                        int maxX = measuredWidth - (2 * halfTriangleSize) - minX;

                        // Clamps the margin to the range [minX, maxX] so the triangle stays clear
                        // of the rounded corners. With width 400, triangle 24 and minX 16, maxX is
                        // 360, so 156 is kept.
                        if (updatedX < minX) {
                            layoutParams.leftMargin = minX;
                        } else if (updatedX > maxX) {
                            layoutParams.leftMargin = maxX;
                        } else {
                            layoutParams.leftMargin = updatedX;
                        }

                        trianglePushView.setLayoutParams(layoutParams);
                    }
                });
            }
        }
    }
}
