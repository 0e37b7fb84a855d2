/*
 * Handles taps in one of two modes chosen by the constructor: mode 0 counts rapid taps and flips a
 * persisted debug flag, then shows the new value in a toast, while mode 1 only reads a flag. The
 * tap count and last tap time are static fields on DebugSettings, so every mode-0 listener adds to
 * the same sequence.
 */
package app.ui.listeners;

import utils.ContextHolder;
import settings.DebugSettings;

import android.view.View;
import android.widget.Toast;

import com.google.base.gui.base.viewholder.CommonViewHolder;

public final class DebugToggleClickListener implements View.OnClickListener {
    public final int mode;

    public DebugToggleClickListener() {
        this.mode = 0;
    }

    /**
     * The holder is not stored; passing it only selects mode 1.
     */
    public DebugToggleClickListener(CommonViewHolder commonViewHolder) {
        this.mode = 1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DebugSettings debugSettings = DebugSettings.INSTANCE;
                // Fifteen taps, each within a second of the previous one, toggle debug mode.
                long currentTimeMillis = System.currentTimeMillis();
                // A gap of more than 1000 ms restarts the count at 0, so the tap that opens a
                // burst counts as zero; a gap of exactly 1000 ms still adds one.
                if (currentTimeMillis - DebugSettings.lastClickTime > 1000) {
                    DebugSettings.clickCount = 0;
                } else {
                    DebugSettings.clickCount++;
                }
                DebugSettings.lastClickTime = currentTimeMillis;
                if (DebugSettings.clickCount >= 15) {
                    DebugSettings.clickCount = 0;
                    // The count is reset first so the next burst starts from zero; the stored
                    // value is the inverse of the current one, and apply() writes it without
                    // blocking the click.
                    boolean enabled = !debugSettings.isDebugMode();
                    debugSettings.prefs.edit().putBoolean("debug_mode", enabled).apply();
                    Toast.makeText(ContextHolder.getContext(), "debugMode: " + enabled, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
