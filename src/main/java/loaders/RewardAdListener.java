/*
 * Follows one queued reward ad for the manager.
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
}
