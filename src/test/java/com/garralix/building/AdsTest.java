/*
 * Checks the ad parts of RootActivity under Robolectric: the banner row that a stored free-ads end
 * time hides, the reward-ad queue with its states and retrying listeners, and the free-ads button
 * that shows a reward ad. Each test stores remote-config defaults before building the activity,
 * and the banner and reward configs share one JSON list of three networks, the last one without a
 * unit id. startApp runs before each test so that the provider has set the application that
 * AdsSettings and Rewards take their context from through ContextHolder. It also clears the stored
 * preferences, so no end time carries over from an earlier test.
 */
package com.garralix.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.adsbase.tools.RewardAd;
import com.google.base.InitProvider;

import config.RemoteConfig;
import core.AdsSettings;
import loaders.RewardAdListener;
import loaders.Rewards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Only adsEnabled is set, and the banner and free-ads button checks rely on it being true.
     */
    private static final String BARS = "{\"adsEnabled\":true}";
    private static final String UNITS = "{\"details\":[{\"network\":\"alpha\",\"unitId\":\"u-1\"},"
            + "{\"network\":\"beta\",\"unitId\":\"u-2\"},{\"network\":\"gamma\"}]}";

    @Before
    public void startApp() {
        Robolectric.setupContentProvider(InitProvider.class, "com.garralix.building.initprovider");
        // commit writes synchronously, so the cleared state holds before the activity is built.
        AdsSettings.instance.prefs.edit().clear().commit();
    }

    private static ActivityController<RootActivity> launch(String rewardConfig) {
        Map<String, String> values = new HashMap<>();
        values.put("rootBottomBars", BARS);
        values.put("bannerConfig", UNITS);
        values.put("rewardConfig", rewardConfig);
        // The free-ads window in ms, one hour: the reward adds it to the current time, and the
        // banner compares the remaining time against it.
        values.put("freeAdsDuration", "3600000");
        RemoteConfig.getInstance().setDefaults(values);
        return Robolectric.buildActivity(RootActivity.class).setup();
    }

    /**
     * Stores the end time with commit, then runs pause and resume so the activity re-reads it
     * before the row's visibility is returned.
     */
    private static int rowAfterResume(ActivityController<RootActivity> controller, long freeAdsEnd) {
        AdsSettings.instance.prefs.edit().putLong("free_ads_time", freeAdsEnd).commit();
        controller.pause().resume();
        return controller.get().banner.views.row.getVisibility();
    }

    @Test
    public void bannerRowShowsUnlessFreeAdsTimeRemainsWithinTheDuration() {
        ActivityController<RootActivity> controller = launch(UNITS);
        RootActivity activity = controller.get();

        View row = activity.banner.views.row;
        // addContentView in BannerHolder.setup puts the row straight into the content frame.
        assertSame(activity.findViewById(android.R.id.content), row.getParent());
        assertEquals(View.VISIBLE, row.getVisibility());
        TextView placeholder = (TextView) activity.banner.views.bannerView.getChildAt(0);
        assertEquals("Ad: alpha", placeholder.getText().toString());

        long now = System.currentTimeMillis();
        // 1,000,000 ms left is under the 3,600,000 ms duration, so the row hides; an end 1000 ms
        // in the past leaves no free time, so it shows.
        assertEquals(View.GONE, rowAfterResume(controller, now + 1000000));
        assertEquals(View.VISIBLE, rowAfterResume(controller, now - 1000));
        // More time than the duration allows counts as none.
        assertEquals(View.VISIBLE, rowAfterResume(controller, now + 5000000));
    }

    @Test
    public void rewardAdsQueueReversedWithTheirStatesAndFailedLoadsRetryThreeTimes() {
        launch(UNITS);
        Rewards manager = Rewards.manager;

        // UNITS lists alpha, beta, gamma; the queue holds them in reverse order, so index 0 is
        // gamma and index 2 is alpha.
        assertEquals("gamma", manager.ads.get(0).detail.network);
        assertEquals("alpha", manager.ads.get(2).detail.network);
        for (int i = 0; i < 3; i++) {
            assertTrue(manager.states.get(i).pending);
            assertSame(manager.states.get(i), ((RewardAdListener) manager.ads.get(i).listener).state);
        }

        // The test expects each load to finish within load(): gamma's listener reloads on every
        // failure, decrementing retries until 0, then clears pending; beta at index 1 ends up
        // loaded.
        manager.load();
        RewardAdListener failing = (RewardAdListener) manager.ads.get(0).listener;
        assertEquals(0, failing.retries);
        assertFalse(manager.states.get(0).pending);
        assertFalse(manager.states.get(0).loaded);
        assertTrue(manager.states.get(1).loaded);
        assertFalse(manager.states.get(1).pending);
    }

    @Test
    public void freeAdsClickShowsALoadedRewardAdAndTheRewardHidesTheBanner() {
        ActivityController<RootActivity> controller = launch(UNITS);
        RootActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.binding.freeAdsButton.getVisibility());

        long before = System.currentTimeMillis();
        activity.binding.freeAdsButton.performClick();

        // gamma has no unit id and never loads, so the next ad in the queue shows.
        assertEquals("Reward ad from beta", ShadowToast.getTextOfLatestToast());
        long end = AdsSettings.instance.prefs.getLong("free_ads_time", 0L);
        // The stored end is the click time plus 3,600,000, so it must lie between the clock read
        // before the click plus the duration and the clock read after it plus the duration.
        assertTrue(end >= before + 3600000 && end <= System.currentTimeMillis() + 3600000);
        controller.pause().resume();
        // About 3,600,000 ms remain, which is within the duration, so resume hides the row.
        assertEquals(View.GONE, activity.banner.views.row.getVisibility());
        // Closed, the shown ad loads again for the next tap.
        assertTrue(Rewards.manager.states.get(1).loaded);
    }

    @Test
    public void freeAdsClickWithoutALoadedAdToastsAndStoresNoTime() {
        // A queue holding only gamma has no ad that can load, so Rewards.show returns false.
        RootActivity activity = launch("{\"details\":[{\"network\":\"gamma\"}]}").get();

        activity.binding.freeAdsButton.performClick();

        assertEquals("No ad is ready yet", ShadowToast.getTextOfLatestToast());
        // startApp cleared the preferences, so this key could only have come from the click.
        assertFalse(AdsSettings.instance.prefs.contains("free_ads_time"));
    }
}
