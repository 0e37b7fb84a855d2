/*
 * The screen's banner: a row holding the banner view (views.c the row, views.d the banner).
 */
package ads;

import android.app.Activity;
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
        row.addView(new WaterfallBannerAdView(activity));
        this.views = new u2_2(row, row.getChildAt(0));
    }

    public void setup(AdsConfig config) {
    }

    public void resume() {
    }
}
