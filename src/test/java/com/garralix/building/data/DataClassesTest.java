/*
 * Checks that Gson reads RootBottomBars and StartMessage from JSON: which keys map to which
 * getters, and what a missing key leaves behind.
 */
package com.garralix.building.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class DataClassesTest {
    @Test
    public void bottomBarsReadFromJson() {
        RootBottomBars bars = new Gson().fromJson(
                "{\"home\":{\"title\":\"Home\",\"url\":\"https://h\"},"
                        + "\"others\":[{\"title\":\"Web\",\"type\":1,\"url\":\"https://w\"}]}",
                RootBottomBars.class);

        assertEquals("Home", bars.getHome().getTitle());
        // The home entry has no type key, yet its type still reads as BOTTOM_BAR_INTENT.
        assertEquals(BottomBar.BOTTOM_BAR_INTENT, bars.getHome().getType());
        // A type of 1 in the JSON must equal BOTTOM_BAR_INNERWEB.
        assertEquals(BottomBar.BOTTOM_BAR_INNERWEB, bars.getOthers().get(0).getType());
        // A link entry left out of the JSON reads back as null.
        assertNull(bars.getLink());
        // A config that leaves adsEnabled out keeps its default: ads stay on.
        assertTrue(bars.getAdsEnabled());
    }

    @Test
    public void startMessageReadFromJson() {
        // Each getter returns the string stored under the key of the same name, so renaming a
        // field would break reading this JSON.
        StartMessage message = new Gson().fromJson(
                "{\"titleStr\":\"Hi\",\"messageStr\":\"Welcome\",\"buttonNameStr\":\"Open\","
                        + "\"primaryIntentStr\":\"market://details?id=x\","
                        + "\"backupIntentStr\":\"https://example.com\"}",
                StartMessage.class);

        assertEquals("Hi", message.getTitleStr());
        assertEquals("Welcome", message.getMessageStr());
        assertEquals("Open", message.getButtonNameStr());
        assertEquals("market://details?id=x", message.getPrimaryIntentStr());
        assertEquals("https://example.com", message.getBackupIntentStr());
    }
}
