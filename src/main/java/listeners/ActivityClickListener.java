/*
 * The root screen's button clicks: mode 0 the main button, 1 the extra button, 2 the free-ads
 * button.
 */
package listeners;

import android.app.Activity;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActivityClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
    }
}
