/*
 * Stand-in for the ad SDK's reward ad. It serves no ad: load() loads at once (it fails for an ad
 * unit without an id), and show() toasts the ad's network, then reports the reward and the close.
 */
package com.google.adsbase.tools;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class RewardAd {
    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onRewarded();

        void onAdClosed();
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

    public void load() {
        if (detail.unitId == null || detail.unitId.isEmpty()) {
            listener.onAdFailedToLoad();
        } else {
            listener.onAdLoaded();
        }
    }

    public void show(Activity activity) {
        Toast.makeText(activity, "Reward ad from " + detail.network, Toast.LENGTH_SHORT).show();
        listener.onRewarded();
        listener.onAdClosed();
    }
}
