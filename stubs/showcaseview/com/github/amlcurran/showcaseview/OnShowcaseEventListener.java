// Stand-in for ShowcaseView (amlcurran), written for this project: hears an overlay show and hide.
package com.github.amlcurran.showcaseview;

public interface OnShowcaseEventListener {

    void onShowcaseViewShow(ShowcaseView showcaseView);

    /** The overlay is about to be removed. */
    void onShowcaseViewHide(ShowcaseView showcaseView);

    /** The overlay has been removed. */
    void onShowcaseViewDidHide(ShowcaseView showcaseView);
}
