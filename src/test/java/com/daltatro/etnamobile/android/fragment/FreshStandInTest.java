package com.daltatro.etnamobile.android.fragment;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.managers.DataManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.ExternalResource;

import backend.BackendServer;

/** Base of the tab tests whose every test starts on a fresh stand-in with still prices. */
public abstract class FreshStandInTest extends BackendTest {

    /** Signs out as the app does, so that this test's streamers stop before the next test's stand-in starts. */
    @After
    public void signOut() {
        DataManager.getInstance().signOut();
        DataManager.getInstance().signOut2();
    }

    /** The first test's stand-in: prices move only when it moves them. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(8765, 0, 0);
        server.start();
    }

    /**
     * Each test starts from the stand-in's first state: it is made anew after a test, once the
     * app's calls have ended (BackendTest's @After), and not before one, when the new app's
     * start-up handshake may be under way and would be cut off with the stand-in it talks to.
     */
    @Rule
    public final ExternalResource freshServerWithStillPrices = new ExternalResource() {
        @Override
        protected void after() {
            server.stop();
            server = new BackendServer(8765, 0, 0);
            try {
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    };
}
