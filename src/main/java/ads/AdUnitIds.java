/*
 * Holds four public static lists of ad unit identifiers, one for each ad format: rewarded,
 * interstitial, banner and a second banner slot. Each list gets its own static initializer. That
 * initializer builds an array of AdsDetail pairs, always for the same five network keys in the
 * same order, and passes it to CollectionUtils.listOf. The class is abstract and has no instance
 * members, so callers read the fields directly. All four lists are filled once, when the class is
 * first initialised.
 */
package ads;

import collections.CollectionUtils;

import com.google.adsbase.tools.AdsDetail;

import java.util.List;

public abstract class AdUnitIds {

    /**
     * Each element is built from two strings, with the network key first.
     */
    public static final List<AdsDetail> rewardedIds;

    static {
        AdsDetail[] rewarded = new AdsDetail[]{
                new AdsDetail("admob", "ca-app-pub-3940256099942544/5224354917"),
                new AdsDetail("max", "YOUR_MAX_REWARDED_AD_UNIT_ID"),
                new AdsDetail("pangle", "YOUR_PANGLE_REWARDED_AD_UNIT_ID"),
                new AdsDetail("vk", "YOUR_VK_REWARDED_AD_UNIT_ID"),
                new AdsDetail("yandex", "demo-rewarded-yandex")};

        rewardedIds = CollectionUtils.listOf(rewarded);
    }

    public static final List<AdsDetail> interstitialIds;

    static {
        AdsDetail[] interstitial = new AdsDetail[]{
                new AdsDetail("admob", "ca-app-pub-3940256099942544/1033173712"),
                new AdsDetail("max", "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"),
                new AdsDetail("pangle", "YOUR_PANGLE_INTERSTITIAL_AD_UNIT_ID"),
                new AdsDetail("vk", "YOUR_VK_INTERSTITIAL_AD_UNIT_ID"),
                new AdsDetail("yandex", "demo-interstitial-yandex")};

        interstitialIds = CollectionUtils.listOf(interstitial);
    }

    public static final List<AdsDetail> bannerIds;

    static {
        AdsDetail[] banner = new AdsDetail[]{
                new AdsDetail("admob", "ca-app-pub-3940256099942544/6300978111"),
                new AdsDetail("max", "YOUR_MAX_BANNER_AD_UNIT_ID"),
                new AdsDetail("pangle", "YOUR_PANGLE_BANNER_AD_UNIT_ID"),
                new AdsDetail("vk", "YOUR_VK_BANNER_AD_UNIT_ID"),
                new AdsDetail("yandex", "demo-banner-yandex")};

        bannerIds = CollectionUtils.listOf(banner);
    }

    public static final List<AdsDetail> secondaryBannerIds;

    static {
        // The first and fifth entries here carry the same identifiers as in bannerIds, so for
        // those two networks both banner slots share one unit.
        AdsDetail[] secondaryBanner = new AdsDetail[]{
                new AdsDetail("admob", "ca-app-pub-3940256099942544/6300978111"),
                new AdsDetail("max", "YOUR_MAX_SECONDARY_BANNER_AD_UNIT_ID"),
                new AdsDetail("pangle", "YOUR_PANGLE_SECONDARY_BANNER_AD_UNIT_ID"),
                new AdsDetail("vk", "YOUR_VK_SECONDARY_BANNER_AD_UNIT_ID"),
                new AdsDetail("yandex", "demo-banner-yandex")};

        secondaryBannerIds = CollectionUtils.listOf(secondaryBanner);
    }
}
