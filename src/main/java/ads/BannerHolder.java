/*
 * The screen's banner: a row holding the banner view (views.c the row, views.d the banner).
 * setup puts the row at the bottom of the screen; without it the row stays off the screen.
 */
package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.adsbase.tools.AdsConfig;
import com.google.adsbase.waterfall.WaterfallBannerAdView;
import com.google.android.gms.internal.ads.u2_2;

public final class BannerHolder {
    public final Activity activity;
    public final u2_2 views;

    public BannerHolder(Activity activity) {
        this.activity = activity;
        LinearLayout row = new LinearLayout(activity);
        row.addView(new WaterfallBannerAdView(activity),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.views = new u2_2(row, row.getChildAt(0));
    }

    public void setup(AdsConfig config) {
        ((WaterfallBannerAdView) views.d).setup(config);
        activity.addContentView(views.c, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void resume() {
        ((WaterfallBannerAdView) views.d).resume();
    }
}
