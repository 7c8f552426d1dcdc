// Stand-in for skydoves ColorPickerPreference 1.x ColorListener: told the confirmed colour.
package com.skydoves.colorpickerpreference;

public interface ColorListener {
    void onColorSelected(ColorEnvelope colorEnvelope);
}
