// Stand-in for the Wootric Android SDK (com.wootric.androidsdk.Wootric), written for this project:
// the survey service cannot be reached here, so no survey is ever shown.
package com.wootric.androidsdk;

import android.app.Activity;
import android.util.Log;

public class Wootric {

    private Wootric() {
    }

    public static Wootric init(Activity activity, String clientId, String clientSecret, String accountToken) {
        return new Wootric();
    }

    public void survey() {
        Log.i("Wootric", "survey service not available, no survey shown");
    }
}
