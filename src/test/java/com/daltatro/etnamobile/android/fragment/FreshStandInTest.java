package com.daltatro.etnamobile.android.fragment;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.managers.DataManager;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;

/** Base of the tab tests whose every test starts on a fresh stand-in with still prices. */
public abstract class FreshStandInTest extends BackendTest {

    /** Signs out as the app does, so that this test's streamers stop before the next test's stand-in starts. */
    @After
    public void signOut() {
        DataManager.getInstance().signOut();
        DataManager.getInstance().signOut2();
    }

    /** Each test starts from the stand-in's first state, and prices move only when it moves them. */
    @Before
    public void freshServerWithStillPrices() throws Exception {
        server.stop();
        server = new BackendServer(8765, 0, 0);
        server.start();
    }
}
