// Stand-in for the IronSource mediation SDK (not served by any registry here): the app forwards
// its activity lifecycle; with no SDK there is nothing to pause or resume.
package com.ironsource.mediationsdk;

import android.app.Activity;

public abstract class IronSource {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
