/*
 * The queue of reward ads; states.get(i) belongs to ads.get(i).
 */
package loaders;

import android.app.Activity;
import android.content.Context;

import com.google.adsbase.tools.RewardAd;

import java.util.ArrayList;
import java.util.List;

import rewards.AdState;
import utils.ContextHolder;

public final class Rewards {
    public static final Rewards manager = new Rewards(ContextHolder.getContext());

    public final Context context;
    public final List<AdState> states = new ArrayList<>();
    public final List<RewardAd> ads = new ArrayList<>();
    private Runnable onReward;

    public Rewards(Context context) {
        this.context = context;
    }

    /** Loads each queued ad that waits to load. */
    public void load() {
        for (int i = 0; i < ads.size(); i++) {
            if (states.get(i).pending) ads.get(i).load();
        }
    }

    /**
     * Loads the waiting ads, then shows the first loaded one; onReward runs when its reward is
     * earned. False when no ad is loaded.
     */
    public boolean show(Activity activity, Runnable onReward) {
        load();
        for (int i = 0; i < ads.size(); i++) {
            if (states.get(i).loaded) {
                this.onReward = onReward;
                ads.get(i).show(activity);
                return true;
            }
        }
        return false;
    }

    /** Called by an ad's listener when the user earned its reward. */
    public void rewarded() {
        if (onReward != null) onReward.run();
        onReward = null;
    }
}
