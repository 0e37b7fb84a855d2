/*
 * Logs an analytics event named after the button's position and then runs the given action with
 * the bottom bar; the index, action and bar are fixed when the listener is built.
 */
package app.ui.listeners;

import actions.ClickAction;
import util.AppUtils;

import android.view.View;

import com.garralix.building.data.BottomBar;

public final class BottomBarClickListener implements View.OnClickListener {
    public final int index;
    public final ClickAction action;
    public final BottomBar bottomBar;

    public BottomBarClickListener(ClickAction action, BottomBar bottomBar, int index) {
        this.index = index;
        this.action = action;
        this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 logs btn_home, 1 logs btn_link, and any other value, such as 2 or -1, logs
        // btn_text; every branch sends its event before the action runs.
        switch (this.index) {
            case 0: {
                AppUtils.logEvent("btn_home");
                this.action.invoke(this.bottomBar);
                return;
            }
            case 1: {
                AppUtils.logEvent("btn_link");
                this.action.invoke(this.bottomBar);
                return;
            }
            default: {
                AppUtils.logEvent("btn_text");
                this.action.invoke(this.bottomBar);
                return;
            }
        }
    }
}
