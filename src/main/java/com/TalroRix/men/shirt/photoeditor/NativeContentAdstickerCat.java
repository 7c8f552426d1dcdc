package com.TalroRix.men.shirt.photoeditor;

import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAdView;

public class NativeContentAdstickerCat extends CatSticker_ofline.ViewHolder {
    public NativeContentAdstickerCat(View view) {
        super(view);
        NativeContentAdView adView = (NativeContentAdView) view;
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
    }
}
