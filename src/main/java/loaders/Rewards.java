/*
 * The queue of reward ads; states.get(i) belongs to ads.get(i).
 */
package loaders;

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

    public Rewards(Context context) {
        this.context = context;
    }
}
