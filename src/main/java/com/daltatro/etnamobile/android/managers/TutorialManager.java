package com.daltatro.etnamobile.android.managers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

/**
 * Shows each first-run tutorial overlay once; the keys already shown are kept in preferences.
 */
public class TutorialManager {

    public enum TutorialKey {
        CREATE_WL,
        SHOW_CHART,
        SHOW_OPTION_CHAIN,
        SHOW_SETTINGS,
        SHOW_ACCOUNTS,
        REPLACE_ORDER,
        CANCEL_ORDER,
        SHOW_ORDER_SIDE,
        SHOW_QUANTITY,
        SHOW_ORDER_TYPE,
        SHOW_DURATION,
        SHOW_EXCHANGE
    }

    /**
     * Listener with empty bodies; callers override what they need, usually onShowcaseViewDidHide to
     * show the next step.
     */
    public static class ShowcaseListenerAdapter implements OnShowcaseEventListener {

        @Override
        public void onShowcaseViewShow(ShowcaseView showcaseView) {
        }

        @Override
        public void onShowcaseViewHide(ShowcaseView showcaseView) {
        }

        @Override
        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
        }
    }

    private static final String TUTORIAL_PREFERENCES = "TUTORIAL_PREFERENCES";
    private static TutorialManager instance;

    private SharedPreferences preferences;
    private ShowcaseView currentShowcase;

    public static synchronized TutorialManager getInstance() {
        if (instance == null) {
            instance = new TutorialManager();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(TUTORIAL_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void showShowcase(Activity activity, TutorialKey key, ViewTarget target, int titleResId, int messageResId) {
        showShowcase(activity, key, target, titleResId, messageResId, null);
    }

    /**
     * Shows the overlay unless this key was shown before. A key already shown goes straight to the
     * listener's onShowcaseViewDidHide (with null), so a chain of steps moves on to the next one.
     */
    public void showShowcase(Activity activity, TutorialKey key, ViewTarget target, int titleResId, int messageResId,
                             ShowcaseListenerAdapter listener) {
        if (preferences.getBoolean(key.name(), false)) {
            if (listener != null) {
                listener.onShowcaseViewDidHide(null);
            }
            return;
        }
        hideShowCase();
        preferences.edit().putBoolean(key.name(), true).apply();
        currentShowcase = new ShowcaseView.Builder(activity)
                .setTarget(target)
                .setContentTitle(titleResId)
                .setContentText(messageResId)
                .setShowcaseEventListener(listener)
                .build();
    }

    public void hideShowCase() {
        ShowcaseView showcase = currentShowcase;
        currentShowcase = null;
        // A showcase goes with its screen: once that screen's window is gone, its next steps have
        // no screen to show on.
        if (showcase != null && showcase.isAttachedToWindow()) {
            showcase.hide();
        }
    }
}
