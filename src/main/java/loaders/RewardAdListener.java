/*
 * Follows one queued reward ad for the manager: marks its state loaded, retries a failed load up to
 * retries times, reports the reward, and loads the ad again once it is closed.
 */
package loaders;

import com.google.adsbase.tools.RewardAd;

import rewards.AdState;

public final class RewardAdListener implements RewardAd.Listener {
    public final AdState state;
    public final Rewards manager;
    public final RewardAd ad;
    public int retries;

    public RewardAdListener(AdState state, Rewards manager, RewardAd ad, int retries) {
        this.state = state;
        this.manager = manager;
        this.ad = ad;
        this.retries = retries;
    }

    @Override
    public void onAdLoaded() {
        state.loaded = true;
        state.pending = false;
    }

    @Override
    public void onAdFailedToLoad() {
        state.loaded = false;
        if (retries > 0) {
            retries--;
            ad.load();
        } else {
            state.pending = false;
        }
    }

    @Override
    public void onRewarded() {
        manager.rewarded();
    }

    @Override
    public void onAdClosed() {
        state.loaded = false;
        state.pending = true;
        ad.load();
    }
}
