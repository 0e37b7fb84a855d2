/*
 * Logs an analytics event named after the button's position and then runs the given action with
 * the bottom bar; the index, action and bar are fixed when the listener is built.
 */
package app.ui.listeners;

import actions.ClickAction;
import util.AppUtils;

import android.view.View;

import com.garralix.building.RootActivity;
import com.garralix.building.data.BottomBar;

public final class BottomBarClickListener implements View.OnClickListener {
    public final int index;
    public final ClickAction action;
    public final BottomBar bottomBar;

    public BottomBarClickListener(ClickAction listener, BottomBar bottomBar, int i) {
        this.index = i;
        this.action = listener;
        this.bottomBar = bottomBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        BottomBar bottomBar = this.bottomBar;
        ClickAction clickAction = this.action;
        // Index 0 logs btn_home, 1 logs btn_link, and any other value, such as 2 or -1, logs
        // btn_text; every branch sends its event before the action runs.
        switch (i) {
            case 0: {
                int flag = RootActivity.DEFAULT_FLAG;
                AppUtils.logEvent("btn_home");
                clickAction.invoke(bottomBar);
                return;
            }
            case 1: {
                int flag = RootActivity.DEFAULT_FLAG;
                AppUtils.logEvent("btn_link");
                clickAction.invoke(bottomBar);
                return;
            }
            default: {
                int flag = RootActivity.DEFAULT_FLAG;
                AppUtils.logEvent("btn_text");
                clickAction.invoke(bottomBar);
                return;
            }
        }
    }
}
