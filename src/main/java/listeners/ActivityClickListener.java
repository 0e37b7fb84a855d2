/*
 * The root screen's button clicks: mode 0 the main button, 1 the extra button, 2 the free-ads
 * button.
 */
package listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import core.AdsSettings;
import loaders.Rewards;

public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActivityClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            // The earned reward buys free-ads time, which hides the banner row from the next resume.
            boolean shown = Rewards.manager.show(activity, () -> AdsSettings.instance.prefs.edit()
                    .putLong("free_ads_time", System.currentTimeMillis() + AdsSettings.getFreeAdsDuration())
                    .apply());
            if (!shown) Toast.makeText(activity, "No ad is ready yet", Toast.LENGTH_SHORT).show();
        }
    }
}
