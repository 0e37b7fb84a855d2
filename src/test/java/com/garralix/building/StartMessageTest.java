/*
 * Checks the start message shown by the main button. The message is JSON stored under the remote
 * config key startMessage, and it gives the dialog's title, text and button name plus a primary
 * and a backup url. tapStart sets that key, launches RootActivity, lets one url resolve and clicks
 * the main button; pressButton checks the AlertDialog's texts, presses its positive button and
 * returns the activity intent this started. letOnlyOpen is shared with RatingTest.
 */
package com.garralix.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.base.InitProvider;

import config.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartMessageTest {
    private static final String STORE = "market://details?id=com.garralix.building";
    private static final String WEB = "https://example.com/app";
    /**
     * Key names match the fields read by StartMessage, with STORE as the primary url and WEB as
     * the backup.
     */
    private static final String MESSAGE = "{\"titleStr\":\"Hello\",\"messageStr\":\"News inside\","
            + "\"buttonNameStr\":\"Go\",\"primaryIntentStr\":\"" + STORE + "\",\"backupIntentStr\":\"" + WEB + "\"}";

    /** Launches the screen with startMessage set, lets only the url handled open, taps Start. */
    private static RootActivity tapStart(String startMessage, String handled) {
        Robolectric.setupContentProvider(InitProvider.class, "com.garralix.building.initprovider");
        // The remote config is a single instance, so this default overwrites any startMessage set
        // earlier, including within the same test.
        RemoteConfig.getInstance().setDefaults(Collections.singletonMap("startMessage", startMessage));
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        letOnlyOpen(activity, handled);
        activity.binding.mainButton.performClick();
        return activity;
    }

    /** Makes starting an unhandled activity fail, and lets an app handle viewing url alone. */
    static void letOnlyOpen(RootActivity activity, String url) {
        // With activity checking on, starting an intent that no app resolves throws instead of
        // being recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Viewer";
        // Only a view intent for exactly this url resolves, so of STORE and WEB only the one
        // passed in can start.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    private static Intent pressButton(RootActivity activity, String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hello", shadowOf(dialog).getTitle().toString());
        assertEquals("News inside", shadowOf(dialog).getMessage().toString());
        assertEquals(name, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dialogShowsTheMessageAndItsButtonStartsThePrimaryIntent() {
        // The dialog shows the message's texts and "Go", and its button starts a view intent for
        // the primary url.
        Intent started = pressButton(tapStart(MESSAGE, STORE), "Go");
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE, started.getDataString());
    }

    @Test
    public void backupIntentStartsWhenNothingHandlesThePrimary() {
        // With only WEB resolvable, starting the primary fails and the backup starts.
        assertEquals(WEB, pressButton(tapStart(MESSAGE, WEB), "Go").getDataString());
        // An unset primary goes to the backup; with neither, the button only closes the dialog.
        String noPrimary = MESSAGE.replace(",\"primaryIntentStr\":\"" + STORE + "\"", "");
        assertEquals(WEB, pressButton(tapStart(noPrimary, WEB), "Go").getDataString());
        String noIntents = noPrimary.replace(",\"backupIntentStr\":\"" + WEB + "\"", "");
        // Null means no activity started, yet pressButton has already checked that the dialog
        // closed.
        assertNull(pressButton(tapStart(noIntents, WEB), "Go"));
    }

    @Test
    public void emptyOrUnreadableStartMessageShowsNothing() {
        // An empty value shows no dialog at all.
        tapStart("", STORE);
        assertNull(ShadowDialog.getLatestDialog());
        // Text that is not JSON is skipped without a dialog and without a failure.
        tapStart("not a message", STORE);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
