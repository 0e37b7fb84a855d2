/*
 * Launches RootActivity after the app's init provider and checks that its binding holds the
 * layout's seven views and that the main button is visible.
 */
package com.garralix.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.google.base.InitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {
    @Test
    public void launchBindsTheSevenViewsAndSetsTheContent() {
        // As Android does at the app's start, before any activity.
        Robolectric.setupContentProvider(InitProvider.class, "com.garralix.building.initprovider");
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The inflated layout is the first child of the window's content frame.
        View root = content.getChildAt(0);
        // Each view is looked up by a fixed numeric id and must be the very object that the
        // binding field holds, not just an equal view.
        assertSame(root.findViewById(2131361936), activity.binding.container);
        assertSame(root.findViewById(2131361964), activity.binding.freeAdsButton);
        assertSame(root.findViewById(2131361965), activity.binding.mainButton);
        assertSame(root.findViewById(2131361966), activity.binding.homeButton);
        assertSame(root.findViewById(2131361967), activity.binding.linkButton);
        assertSame(root.findViewById(2131361968), activity.binding.extraButton);
        assertSame(root.findViewById(2131362571), activity.binding.titleText);
        assertEquals(View.VISIBLE, activity.binding.mainButton.getVisibility());
    }
}
