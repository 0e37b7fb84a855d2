/*
 * Stand-in for the ad SDK's waterfall banner: a plain view in the banner row. It serves no ad:
 * load() shows a solid placeholder labelled with the first configured network.
 */
package com.google.adsbase.waterfall;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.adsbase.tools.AdsConfig;

public class WaterfallBannerAdView extends FrameLayout {
    private final TextView placeholder;
    private AdsConfig config;

    public WaterfallBannerAdView(Context context) {
        super(context);
        placeholder = new TextView(context);
        placeholder.setBackgroundColor(Color.parseColor("#283593"));
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setPadding(0, 32, 0, 32);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setup(AdsConfig config) {
        this.config = config;
    }

    /** Loads the banner: the placeholder names the first network, or stays empty without one. */
    public void load() {
        if (config != null && config.details != null && !config.details.isEmpty()) {
            placeholder.setText("Ad: " + config.details.get(0).network);
        }
    }

    /** Serves no ad, so there is no refresh to resume. */
    public void resume() {
    }
}
