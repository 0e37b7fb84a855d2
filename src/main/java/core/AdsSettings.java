/*
 * Ad settings: the free-ads duration from remote config and the app's preferences, where the
 * free-ads end time is stored.
 */
package core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import config.RemoteConfig;
import utils.ContextHolder;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ContextHolder.getContext());

    /**
     * The remote-config freeAdsDuration in ms; 0 when it is unset or not a number.
     */
    public static long getFreeAdsDuration() {
        try {
            return Long.parseLong(RemoteConfig.getInstance().getString("freeAdsDuration").trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
