// Stand-in for ShowcaseView (amlcurran, the fork with ShowcaseViewType), written for this project:
// a plain overlay that dims the window around the target and shows a title, a text and a button that dismisses it.
package com.github.amlcurran.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class ShowcaseView extends FrameLayout {

    public static class Builder {
        private final Activity activity;
        private ViewTarget target;
        private CharSequence title;
        private CharSequence text;
        private OnShowcaseEventListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(ViewTarget target) {
            this.target = target;
            return this;
        }

        public Builder setContentTitle(int titleId) {
            title = activity.getText(titleId);
            return this;
        }

        public Builder setContentText(int textId) {
            text = activity.getText(textId);
            return this;
        }

        public Builder setShowcaseEventListener(OnShowcaseEventListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the overlay and shows it over the activity's window. */
        public ShowcaseView build() {
            // The overlay is added and shown at once with no fade-in. The ShowcaseView library
            // fades its overlay in when it is shown.
            ShowcaseView view = new ShowcaseView(activity, target, title, text, listener);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onShowcaseViewShow(view);
            }
            return view;
        }
    }

    private static final int DIM = 0xb3000000;

    private final ViewTarget target;
    private final OnShowcaseEventListener listener;
    private final LinearLayout content;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();
    private final int[] location = new int[2];
    private final float padding;

    private ShowcaseView(Context context, ViewTarget target, CharSequence title, CharSequence text,
                         OnShowcaseEventListener listener) {
        super(context);
        this.target = target;
        this.listener = listener;
        padding = 12 * getResources().getDisplayMetrics().density;
        int margin = (int) (2 * padding);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(margin, margin, margin, margin);
        content.addView(text(context, title, 22, Typeface.BOLD));
        content.addView(text(context, text, 16, Typeface.NORMAL));
        Button button = new Button(context);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> hide());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        buttonParams.topMargin = margin;
        content.addView(button, buttonParams);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, CharSequence value, int sizeSp, int style) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTypeface(Typeface.DEFAULT, style);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /** Removes the overlay; the listener hears of it before and after. */
    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        if (listener != null) {
            listener.onShowcaseViewHide(this);
        }
        // The overlay is removed from its parent at once with no fade, so onShowcaseViewDidHide
        // follows immediately. In the ShowcaseView library, hide() fades the overlay out and that
        // listener call comes only when the fade-out animation ends.
        parent.removeView(this);
        if (listener != null) {
            listener.onShowcaseViewDidHide(this);
        }
    }

    /** The target's bounds in this overlay, widened by padding; false without a laid-out target. */
    private boolean findHole() {
        View view = target != null ? target.getView() : null;
        if (view == null || view.getWidth() == 0) {
            return false;
        }
        view.getLocationInWindow(location);
        float left = location[0];
        float top = location[1];
        getLocationInWindow(location);
        left -= location[0];
        top -= location[1];
        hole.set(left, top, left + view.getWidth(), top + view.getHeight());
        if (target.getType() == ShowcaseViewType.CIRCLE) {
            float radius = Math.max(hole.width(), hole.height()) / 2;
            hole.set(hole.centerX() - radius, hole.centerY() - radius, hole.centerX() + radius, hole.centerY() + radius);
        }
        hole.inset(-padding, -padding);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text goes to the half of the screen away from the target.
        boolean targetOnTop = findHole() && hole.centerY() < getHeight() / 2f;
        content.setY(targetOnTop ? getHeight() - content.getHeight() - padding : padding);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (findHole()) {
            path.addOval(hole, Path.Direction.CW);
        }
        paint.setColor(DIM);
        canvas.drawPath(path, paint);
        super.dispatchDraw(canvas);
    }

    /** The overlay takes every touch outside its button, so the screen below waits. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
