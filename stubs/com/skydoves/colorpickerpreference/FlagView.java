// Stand-in for skydoves ColorPickerPreference 1.x FlagView: a layout shown with the palette,
// refreshed with each picked colour.
package com.skydoves.colorpickerpreference;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class FlagView extends FrameLayout {

    public FlagView(Context context, int layout) {
        super(context);
        LayoutInflater.from(context).inflate(layout, this, true);
    }

    public abstract void onRefresh(ColorEnvelope envelope);
}
