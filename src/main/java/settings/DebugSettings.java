/*
 * The debug flag, stored in the app's preferences under debug_mode, and the tap counter that
 * toggles it.
 */
package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import utils.ContextHolder;

public final class DebugSettings {
    public static final DebugSettings INSTANCE = new DebugSettings();
    public static long lastClickTime;
    public static int clickCount;

    public final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ContextHolder.getContext());

    public boolean isDebugMode() {
        return prefs.getBoolean("debug_mode", false);
    }
}
