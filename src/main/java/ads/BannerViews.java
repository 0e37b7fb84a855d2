/*
 * Holds the banner's views: row is the row at the bottom of the screen, bannerView the banner in it.
 */
package ads;

import android.widget.LinearLayout;

import com.google.adsbase.waterfall.WaterfallBannerAdView;

public final class BannerViews {
    public final LinearLayout row;
    public final WaterfallBannerAdView bannerView;

    public BannerViews(LinearLayout row, WaterfallBannerAdView bannerView) {
        this.row = row;
        this.bannerView = bannerView;
    }
}
