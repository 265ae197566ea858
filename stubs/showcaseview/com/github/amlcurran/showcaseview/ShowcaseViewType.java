// Stand-in for ShowcaseView (amlcurran, the fork with ShowcaseViewType), written for this project: the highlight's shape.
package com.github.amlcurran.showcaseview;

public enum ShowcaseViewType {
    /** A circle around the target (targets given without a type). */
    CIRCLE,
    /** An oval fitted to the target's bounds. */
    OVAL
}
