/*
 * Static login-screen customizations. It reports that a custom sign-up exists and a custom
 * forgot-password does not. It wires a footer link, and it launches a sign-up page chosen by
 * environment. onCustomFooter must run once the activity's layout holds footerLine2.
 * onCustomSignUp finds the active environment's index in the environments string array and asks
 * the configurator's sign-up link settings for that index.
 */
package com.daltatro.etnamobile.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.daltatro.etnamobile.android.activity.LoginActivity;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.Arrays;

public class CustomAppActions {

    public static boolean hasCustomSignUp() {
        return true;
    }

    public static boolean hasCustomForgotPassword() {
        return false;
    }

    /**
     * Clicking the second footer line opens the URL stored in the footerLine2 string resource in a
     * viewer app.
     */
    public static void onCustomFooter(LoginActivity activity) {
        try {
            // Get footer of the login
            activity.findViewById(R.id.footerLine2).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(activity.getString(R.string.footerLine2)));
                        activity.startActivity(intent);
                    }
                }
            );
        } catch (Exception ex) {
            Logger.printToLog(ex);
        }
    }


    public static void onCustomForgotButton(Context activity) {
    }

    public static void onCustomSignUp(Context activity) {
        final String environment = AccountInfoStoreManager.getActiveEnvironment();
        // indexOf gives -1 when the active environment is not in the array, and that -1 is passed
        // to getFor unchanged.
        final int environmentPosition = Arrays.asList(activity.getResources().getStringArray(R.array.environments)).indexOf(environment);

        final String url = FieldFormatUtil.buildLink(activity,DataManager.getInstance()
            .getApplicationConfigurator().getCustomSignUpLinkSettings()
            .getFor(environmentPosition));

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", activity.getString(R.string.registrationMobile));
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            Logger.printToLog(new Exception("Custom Sign Up launch error for environment: " + environment));
            Logger.printToLog(ex);
        }
    }




}
