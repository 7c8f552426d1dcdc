/*
 * Passes the item view up to CatSticker_ofline.ViewHolder and adds nothing of its own.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.view.View;

public class NativeContentAdstickerCat extends CatSticker_ofline.ViewHolder {
    public NativeContentAdstickerCat(View view) {
        super(view);
    }
}
