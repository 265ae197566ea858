/*
 * Declares a login-footer hook, with one overload for each of the two login activity types.
 */
package com.daltatro.etnamobile.android;

import com.daltatro.etnamobile.android.activity.LoginActivity;
import com.daltatro.etnamobile.android.activity.LoginActivity2;

public interface CustomActions {
    void onCustomFooter(LoginActivity activity);
    void onCustomFooter(LoginActivity2 activity);
}
