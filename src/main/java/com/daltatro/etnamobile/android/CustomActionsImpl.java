/*
 * Implements the login-footer hook with both overloads empty. Neither login activity gets any
 * footer behaviour from this class.
 */
package com.daltatro.etnamobile.android;

import com.daltatro.etnamobile.android.activity.LoginActivity;
import com.daltatro.etnamobile.android.activity.LoginActivity2;

public class CustomActionsImpl implements CustomActions {

    @Override
    public void onCustomFooter(LoginActivity activity) {
    }

    @Override
    public void onCustomFooter(LoginActivity2 activity) {
    }
}
