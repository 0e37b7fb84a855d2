/*
 * Runs a bottom bar's action.
 */
package actions;

import android.app.Activity;

import com.garralix.building.data.BottomBar;

public final class ClickAction {
    public final int kind;
    public final Activity activity;

    public ClickAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void invoke(BottomBar bottomBar) {
    }
}
