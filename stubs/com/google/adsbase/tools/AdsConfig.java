/*
 * Stand-in for the ad SDK's config, read from JSON: the ad units to try, in order.
 */
package com.google.adsbase.tools;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdsConfig {
    public List<AdsDetail> details;

    /** One reward ad per configured ad unit. */
    public List<RewardAd> createReward(Context context) {
        List<RewardAd> ads = new ArrayList<>();
        if (details != null) {
            for (AdsDetail detail : details) ads.add(new RewardAd(context, detail));
        }
        return ads;
    }
}
