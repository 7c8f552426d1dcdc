// Stand-in for Google Mobile Ads (AdMob) NativeAd: no native ad is ever delivered here.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
