// Stand-in for Google Mobile Ads (AdMob) RewardedVideoAd: declared only, nothing creates one.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    boolean isLoaded();

    void loadAd(String adUnitId, AdRequest adRequest);
}
