/*
 * Stand-in for the ad SDK's waterfall banner: a plain view in the banner row.
 */
package com.google.adsbase.waterfall;

import android.content.Context;
import android.widget.FrameLayout;

public class WaterfallBannerAdView extends FrameLayout {
    public WaterfallBannerAdView(Context context) {
        super(context);
    }

    public void d() {
    }
}
