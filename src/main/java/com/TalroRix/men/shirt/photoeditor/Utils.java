/*
 * Converts layout heights to pixels for the current screen: the toolbar height comes from the
 * theme's actionBarSize, and the tabs height is a fixed 48 dp.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;

public class Utils {

    public static int getToolbarHeight(Context context) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Falls back to 0 if the theme defines no actionBarSize; the TypedArray is recycled only
        // after the value has been read.
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return toolbarHeight;
    }

    public static int getTabsHeight(Context context) {
        // At a density of 3.0, this returns 144 px.
        return (int) (48 * context.getResources().getDisplayMetrics().density);
    }
}
