/*
 * Stand-in for the ad SDK's reward ad. It serves no ad: the listener is set here and told what
 * happens to the ad.
 */
package com.google.adsbase.tools;

import android.content.Context;

public final class RewardAd {
    public interface Listener {
    }

    public final Context context;
    public final AdsDetail detail;
    public Listener listener;

    public RewardAd(Context context, AdsDetail detail) {
        this.context = context;
        this.detail = detail;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
