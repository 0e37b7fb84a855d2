/*
 * The root screen's button clicks: mode 0 the main button, 1 the extra button, 2 the free-ads
 * button.
 */
package listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garralix.building.data.StartMessage;

import config.RemoteConfig;
import core.AdsSettings;
import dialog.RatingDialog;
import json.ConfigParser;
import loaders.Rewards;

import java.net.URISyntaxException;

public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActivityClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            // The remote-config start message; a missing or unreadable one shows nothing.
            StartMessage message = ConfigParser.parse(
                    RemoteConfig.getInstance().getString("startMessage"), StartMessage.class);
            if (message == null) return;
            new AlertDialog.Builder(activity)
                    .setTitle(message.getTitleStr())
                    .setMessage(message.getMessageStr())
                    .setPositiveButton(message.getButtonNameStr(), (dialog, which) ->
                            start(message.getPrimaryIntentStr(), message.getBackupIntentStr()))
                    .show();
        } else if (mode == 1) {
            new RatingDialog(activity).show();
        } else if (mode == 2) {
            // The earned reward buys free-ads time, which hides the banner row from the next resume.
            boolean shown = Rewards.manager.show(activity, () -> AdsSettings.instance.prefs.edit()
                    .putLong("free_ads_time", System.currentTimeMillis() + AdsSettings.getFreeAdsDuration())
                    .apply());
            if (!shown) Toast.makeText(activity, "No ad is ready yet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the intent that uri names, else the one that backup names when uri is unset or nothing
     * handles it.
     */
    private void start(String uri, String backup) {
        if (uri == null) {
            if (backup != null) start(backup, null);
            return;
        }
        try {
            activity.startActivity(Intent.parseUri(uri, 0));
        } catch (ActivityNotFoundException | URISyntaxException e) {
            if (backup != null) start(backup, null);
        }
    }
}
