/*
 * Color picker flag that, on each refresh, paints the flag_color_layout view from its layout with
 * the currently selected color.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.view.View;

import com.skydoves.colorpickerpreference.ColorEnvelope;
import com.skydoves.colorpickerpreference.FlagView;

public class CustomFlag extends FlagView {
    private View view;

    public CustomFlag(Context context, int layout) {
        super(context, layout);

        // Looked up once, after the superclass constructor has received the layout, so onRefresh
        // can reuse it.
        view = findViewById(R.id.flag_color_layout);
    }

    @Override
    public void onRefresh(ColorEnvelope envelope) {
        // set background color
        view.setBackgroundColor(envelope.getColor());
    }

}
