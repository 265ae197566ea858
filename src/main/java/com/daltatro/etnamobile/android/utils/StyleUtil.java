/*
 * Static helpers that change how views are laid out and how they look. setMargins and
 * waitUntilMeasured adjust margins and put off work until after layout. collapse and expand
 * animate a view's LayoutParams height frame by frame and request layout each time;
 * expandCollapseView and showCollapseView choose between them for a view that is not null.
 * showHideView fades alpha, and getColorByStatus reads the theme's rise or fall colour.
 */
package com.daltatro.etnamobile.android.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.daltatro.etnamobile.android.R;

public class StyleUtil {
	public interface ViewMeasureListener {
		public void onViewMeasured(View v);
	}
	
	/**
	 * Null arguments keep the current margin, so setMargins(v, null, 8, null, null) changes only
	 * the top. Views whose layout params have no margins are left alone.
	 */
	public static void setMargins(View v, Integer left, Integer top, Integer right, Integer bottom) {
		if (v.getLayoutParams() instanceof MarginLayoutParams) {
			MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
			p.setMargins(choose(left, p.leftMargin), choose(top, p.topMargin), 
					choose(right, p.rightMargin), choose(bottom, p.bottomMargin));
			v.requestLayout();
		}
	}
	
	private static int choose(Integer value, int current) {
		return (value != null) ? value : current;
	}
	
	/**
	 * The listener is called once, after the next layout pass, when sizes are known. If the
	 * observer is not alive, it is never called.
	 */
	public static void waitUntilMeasured(final View v, final ViewMeasureListener listener) {
		ViewTreeObserver vto = v.getViewTreeObserver();
		if (vto.isAlive()) {
			vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					@SuppressWarnings("unused")
					int width = v.getWidth();
					@SuppressWarnings("unused")
					int height = v.getHeight();
					listener.onViewMeasured(v);
				}
			});
		}
	}
	public static void collapse(final View v) {
	    // Read once, so the animation shrinks from the height measured when it starts.
	    final int initialHeight = v.getMeasuredHeight();
	    
	   Animation animation = new Animation()	   {
	        @Override
	        protected void applyTransformation(float interpolatedTime, Transformation t) {
	            // At the end the view becomes GONE instead of getting height 0. Its layout params
	            // keep the last frame's small height, which is why showCollapseView resets it to
	            // WRAP_CONTENT.
	            if(interpolatedTime == 1){
	                v.setVisibility(View.GONE);
	            }else{
	                // Example: an initial height of 200 at interpolatedTime 0.25 gives 200 - 50 =
	                // 150.
	                v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
	                v.requestLayout();
	            }
	        }
	        @Override
	        public boolean willChangeBounds() {
	            return true;
	        }
	    };
	    animation.setDuration(v.getContext().getResources().getInteger(R.integer.animationDuration));
	    v.startAnimation(animation);
	}

	private static void expand(final View v) {
	    // Measures at the parent's width when that is known, otherwise with no width limit, and
	    // with free height, to find the full height to grow to.
	    int parentWidth = (v.getParent() instanceof View) ? ((View) v.getParent()).getWidth() : 0;
	    v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth,
	            parentWidth > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
	            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	    final int targetHeight = v.getMeasuredHeight();
	
	   // Shrinks to 1px before becoming visible, so the first frames grow from almost nothing.
	   v.getLayoutParams().height = 1;
	   v.setVisibility(View.VISIBLE);
	
	   Animation animation = new Animation() {
	        @Override
	        protected void applyTransformation(float interpolatedTime, Transformation t) {
	        	// Each frame sets the height to targetHeight times progress. The last frame
	        	// switches to WRAP_CONTENT so that later content changes can resize the view.
	        	v.getLayoutParams().height = (interpolatedTime == 1) ? LayoutParams.WRAP_CONTENT :
	        		(int)(targetHeight * interpolatedTime);				       
	        	v.requestLayout();
	        }
	
	        @Override
	        public boolean willChangeBounds() {
	            return true;
	        }
	    };
	
	    animation.setDuration(v.getContext().getResources().getInteger(R.integer.animationDuration));
	    v.startAnimation(animation);
	}

	public static void expandCollapseView(View v, boolean visible)	{
		if (v != null) {
			if (visible) {
				expand(v);
			} else {
				collapse(v);
			}
		}
	}

	public static void showCollapseView(View v, boolean visible)	{
		if (v != null) {
			if (visible) {
				// Shows the view at once, without animation; WRAP_CONTENT undoes the height left
				// over from an earlier collapse.
				v.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				v.setVisibility(View.VISIBLE);
				v.requestLayout();
			} else {
				collapse(v);
			}
		}
	}

    public static void showHideView(View v, boolean show) {
		if (v != null) {
			// Animates only when alpha would change. Visibility is untouched, so a faded-out view
			// still takes up its space in the layout.
			if (((v.getAlpha() < 1.0f) && show) || ((v.getAlpha() > 0.0f) && !show)) {
	        v.animate()
	                .alpha(show ? 1.0f : 0.0f)
	                .setDuration(v.getContext().getResources().getInteger(
	                        R.integer.animationDuration))
	                .start();
		    }
	    }
	}
    
    /**
     * true reads quoteFieldRiseColor and false reads quoteFieldFallColor. An unset attribute gives
     * 0, and a null context gives -1.
     */
    public static int getColorByStatus(Context context,
                           boolean status) {
       int color = -1;
       if (context != null) {
           TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.quoteFieldRiseColor, R.attr.quoteFieldFallColor});
           color = ta.getColor(status ? 0 : 1, 0);
           // The TypedArray must be recycled once it has been read.
           ta.recycle();
       }
       return color;
    }
}
