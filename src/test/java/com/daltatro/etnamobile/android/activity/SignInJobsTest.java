package com.daltatro.etnamobile.android.activity;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Sign-in and account access, from the login screen. */
public class SignInJobsTest extends BackendTest {

    @Test
    public void signsInWithUserAndPasswordToTheMainScreenWithItsTabs() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        String[] titles = {main.getString(R.string.quotesMobile), main.getString(R.string.positionsMobile),
                main.getString(R.string.ordersMobile), main.getString(R.string.priceAlertsMobile),
                main.getString(R.string.accountMobile)};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
