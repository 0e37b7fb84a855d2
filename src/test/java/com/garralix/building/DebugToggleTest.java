/*
 * Checks the hidden debug switch on the title text: a burst of sixteen quick taps flips the flag
 * kept in DebugSettings and toasts its new value, and a pause of over a second starts the count
 * again. Before each test, launch clears the stored flag and the static tap counters, then opens
 * RootActivity and keeps its title view for tap to click.
 */
package com.garralix.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.base.InitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import settings.DebugSettings;

@RunWith(RobolectricTestRunner.class)
public class DebugToggleTest {
    private View title;

    @Before
    public void launch() {
        Robolectric.setupContentProvider(InitProvider.class, "com.garralix.building.initprovider");
        // The flag and the tap counters are static, so they are reset here; otherwise a burst left
        // unfinished by one test could carry into the next.
        DebugSettings.INSTANCE.prefs.edit().clear().commit();
        DebugSettings.clickCount = 0;
        DebugSettings.lastClickTime = 0;
        title = Robolectric.buildActivity(RootActivity.class).setup().get().binding.titleText;
    }

    private void tap(int times) {
        for (int i = 0; i < times; i++) title.performClick();
    }

    @Test
    public void burstsOfSixteenQuickTapsFlipTheStoredFlagBothWays() {
        // The first tap of a burst counts as zero, so fifteen taps are not yet enough.
        tap(15);
        // No toast at all shows that the flag has not yet changed.
        assertNull(ShadowToast.getLatestToast());
        tap(1);
        assertEquals("debugMode: true", ShadowToast.getTextOfLatestToast());
        assertTrue(DebugSettings.INSTANCE.isDebugMode());

        // A second full burst starts from zero after the flip and turns the flag back off.
        tap(16);
        assertEquals("debugMode: false", ShadowToast.getTextOfLatestToast());
        assertFalse(DebugSettings.INSTANCE.isDebugMode());
    }

    @Test
    public void aGapOfMoreThanASecondRestartsTheCount() {
        tap(10);
        // Moving the last tap 1001 ms into the past makes the next tap look more than a second
        // late, so the ten taps before it no longer count.
        DebugSettings.lastClickTime -= 1001;
        // The first of these taps restarts the count at zero, so fifteen still fall one short, as
        // in a fresh burst.
        tap(15);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(DebugSettings.INSTANCE.isDebugMode());
        tap(1);
        assertTrue(DebugSettings.INSTANCE.isDebugMode());
    }
}
