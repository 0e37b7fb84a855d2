/*
 * Runs a bottom bar's action: a BOTTOM_BAR_INNERWEB bar opens its url inside the app in the web
 * screen, any other bar opens it with an ACTION_VIEW intent.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garralix.building.data.BottomBar;
import com.garralix.building.ui.WebActivity;

public final class ClickAction {
    public final int kind;
    public final Activity activity;

    public ClickAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void invoke(BottomBar bottomBar) {
        if (bottomBar.getType() == BottomBar.BOTTOM_BAR_INNERWEB) {
            activity.startActivity(new Intent(activity, WebActivity.class)
                    .putExtra(WebActivity.EXTRA_URL, bottomBar.getUrl()));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bottomBar.getUrl())));
        }
    }
}
