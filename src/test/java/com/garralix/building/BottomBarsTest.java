/*
 * Checks how RootActivity builds its buttons from the rootBottomBars remote-config JSON: the home
 * and link buttons, extra buttons added to the container with their colours, what each click logs
 * and starts, and the inputs that leave no bars at all. launch sets up the provider and stores
 * rootBottomBars as the only default before building the activity. bar writes one bar's JSON, and
 * lastEvent reads the newest message under the AppEvents tag that AppUtils.logEvent writes to.
 * Started intents are read with getNextStartedActivity, which returns them one at a time in the
 * order they were started.
 */
package com.garralix.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garralix.building.ui.WebActivity;
import com.google.base.InitProvider;

import config.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomBarsTest {
    private static RootActivity launch(String rootBottomBars) {
        Robolectric.setupContentProvider(InitProvider.class, "com.garralix.building.initprovider");
        RemoteConfig.getInstance().setDefaults(Collections.singletonMap("rootBottomBars", rootBottomBars));
        return Robolectric.buildActivity(RootActivity.class).setup().get();
    }

    private static String bar(String title, int type, String url) {
        // bar("Home", 0, null) gives {"title":"Home","type":0}; a null url leaves the key out
        // instead of writing null.
        return "{\"title\":\"" + title + "\",\"type\":" + type + (url == null ? "" : ",\"url\":\"" + url + "\"") + "}";
    }

    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppEvents");
        // Throws IndexOutOfBoundsException when nothing has been logged under the tag, since the
        // index is then -1.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void barsFromTheConfigShowHomeLinkAndColouredExtraButtons() {
        RootActivity activity = launch("{\"home\":" + bar("Home", 0, "https://a.test/") + ",\"link\":"
                + bar("Link", 1, "https://b.test/") + ",\"others\":[" + bar("One", 0, "https://c.test/") + ","
                + bar("Two", 1, "https://d.test/") + "," + bar("Three", 0, "https://e.test/") + ","
                + bar("Four", 0, "https://f.test/") + "]}");

        assertEquals(View.VISIBLE, activity.binding.homeButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.linkButton.getVisibility());
        LinearLayout container = (LinearLayout) activity.binding.container;
        assertEquals(4, container.getChildCount());
        // One and Three are both type 0 but expect different colours, and Four repeats One's, so
        // the expected colour follows the button's position in a cycle of three, not its type.
        String[] colours = {"#7f8c8d", "#2ecc71", "#e74c3c", "#7f8c8d"};
        String[] titles = {"One", "Two", "Three", "Four"};
        for (int i = 0; i < 4; i++) {
            Button button = (Button) container.getChildAt(i);
            assertEquals(titles[i], button.getText().toString());
            assertEquals(Color.parseColor(colours[i]), ((ColorDrawable) button.getBackground()).getColor());
        }
    }

    @Test
    public void eachBarKindLogsItsEventAndStartsItsIntent() {
        RootActivity activity = launch("{\"home\":" + bar("Home", 0, "https://a.test/") + ",\"link\":"
                + bar("Link", 1, "https://b.test/page") + ",\"others\":[" + bar("One", 0, "https://c.test/") + "]}");

        activity.binding.homeButton.performClick();
        assertEquals("btn_home", lastEvent());
        // The type 0 home bar starts ACTION_VIEW with the bar's url as its data.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://a.test/"), view.getData());

        activity.binding.linkButton.performClick();
        assertEquals("btn_link", lastEvent());
        // The type 1 link bar starts an explicit intent for WebActivity instead.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen loads the url that it is handed.
        WebActivity webActivity = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // WebActivity calls setContentView with the WebView alone, so it is the content frame's
        // first child.
        WebView webView = (WebView) ((ViewGroup) webActivity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://b.test/page", shadowOf(webView).getLastLoadedUrl());

        ((LinearLayout) activity.binding.container).getChildAt(0).performClick();
        // Extra buttons log btn_text, unlike the btn_home and btn_link events above.
        assertEquals("btn_text", lastEvent());
        assertEquals(Uri.parse("https://c.test/"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void unreadableJsonLeavesNoBars() {
        // ConfigParser returns null for text that Gson cannot read, and the test expects nothing
        // to be built from that.
        RootActivity activity = launch("{\"home\": [not json");

        assertEquals(View.GONE, activity.binding.homeButton.getVisibility());
        assertEquals(View.GONE, activity.binding.linkButton.getVisibility());
        assertEquals(0, ((LinearLayout) activity.binding.container).getChildCount());
    }

    @Test
    public void homeBarWithoutUrlEndsSetupEarly() {
        RootActivity activity = launch("{\"home\":" + bar("Home", 0, null) + ",\"adsEnabled\":true,\"link\":"
                + bar("Link", 1, "https://b.test/") + ",\"others\":[" + bar("One", 0, "https://c.test/") + "]}");

        // A home bar without a url stops setup before the link, free-ads and extra bars, even
        // though adsEnabled is true.
        assertEquals(View.GONE, activity.binding.homeButton.getVisibility());
        assertEquals(View.GONE, activity.binding.linkButton.getVisibility());
        assertEquals(View.GONE, activity.binding.freeAdsButton.getVisibility());
        assertEquals(0, ((LinearLayout) activity.binding.container).getChildCount());
        // performClick runs a listener even on a GONE view, so the null intent shows that this
        // click starts nothing.
        activity.binding.homeButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
