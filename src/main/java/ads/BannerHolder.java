/*
 * The screen's banner: a row holding the banner view (views.row the row, views.bannerView the
 * banner). setup puts the row at the bottom of the screen; without it the row stays off the screen.
 */
package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.adsbase.tools.AdsConfig;
import com.google.adsbase.waterfall.WaterfallBannerAdView;

public final class BannerHolder {
    public final Activity activity;
    public final BannerViews views;

    public BannerHolder(Activity activity) {
        this.activity = activity;
        LinearLayout row = new LinearLayout(activity);
        WaterfallBannerAdView bannerView = new WaterfallBannerAdView(activity);
        row.addView(bannerView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.views = new BannerViews(row, bannerView);
    }

    public void setup(AdsConfig config) {
        views.bannerView.setup(config);
        activity.addContentView(views.row, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void resume() {
        views.bannerView.resume();
    }
}
