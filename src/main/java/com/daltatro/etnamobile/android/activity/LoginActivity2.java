package com.daltatro.etnamobile.android.activity;

import android.content.ComponentName;
import android.content.Intent;

/**
 * The launcher and the screen sign-out starts again: the login screen of LoginActivity, which in
 * addition hands the push-routing extras it was launched with (NOTIFICATION_ROUTING, ...) on to
 * the main screen.
 */
public class LoginActivity2 extends LoginActivity {

    @Override
    public void startActivity(Intent intent) {
        ComponentName target = intent.getComponent();
        if (target != null && TabsSwipeActivity.class.getName().equals(target.getClassName())
                && getIntent().hasExtra("NOTIFICATION_ROUTING")) {
            intent.putExtras(getIntent());
        }
        super.startActivity(intent);
    }
}
