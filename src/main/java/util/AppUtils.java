/*
 * App-wide helpers. logEvent stands in for the analytics service: it writes the event to the
 * Android log.
 */
package util;

import android.util.Log;

public final class AppUtils {
    public static final String TAG = "AppEvents";

    private AppUtils() {
    }

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }
}
