// Stand-in for AppLovin MAX: a loaded placeholder ad.
package com.applovin.mediation;

public final class MaxAd {
    private final String adUnitId;
    private String placement;
    private final double revenue;

    public MaxAd(String adUnitId, double revenue) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Fixed here; MAX names the network that filled the ad.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public double getRevenue() {
        return revenue;
    }
}
