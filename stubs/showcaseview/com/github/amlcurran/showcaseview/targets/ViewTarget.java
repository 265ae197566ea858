// Stand-in for ShowcaseView (amlcurran, the fork with ShowcaseViewType), written for this project: the view to highlight.
package com.github.amlcurran.showcaseview.targets;

import android.app.Activity;
import android.view.View;

import com.github.amlcurran.showcaseview.ShowcaseViewType;

public class ViewTarget {
    private final View view;
    private final ShowcaseViewType type;

    public ViewTarget(View view, ShowcaseViewType type) {
        this.view = view;
        this.type = type;
    }

    public ViewTarget(int viewId, Activity activity) {
        this(viewId, activity, ShowcaseViewType.CIRCLE);
    }

    public ViewTarget(int viewId, Activity activity, ShowcaseViewType type) {
        this(activity.findViewById(viewId), type);
    }

    /** May be null (view not found): the overlay then highlights nothing. */
    public View getView() {
        return view;
    }

    public ShowcaseViewType getType() {
        return type;
    }
}
