/*
 * Shares a view list and a view group through static fields. Nothing here sets them.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Three {
    public static List<View> mViews;
    public static ViewGroup vg;
}
