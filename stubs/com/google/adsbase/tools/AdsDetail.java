/*
 * Stand-in for the ad SDK's ad unit: a network name and its unit id.
 */
package com.google.adsbase.tools;

public final class AdsDetail {
    public final String network;
    public final String unitId;

    public AdsDetail(String network, String unitId) {
        this.network = network;
        this.unitId = unitId;
    }
}
