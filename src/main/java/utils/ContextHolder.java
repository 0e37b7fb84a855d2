/*
 * Hands out the application context to code that has none of its own.
 */
package utils;

import android.content.Context;

import com.google.base.InitProvider;

public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return InitProvider.application;
    }
}
