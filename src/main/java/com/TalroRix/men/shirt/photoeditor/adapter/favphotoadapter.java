/*
 * Behaves exactly like photoadapter and only forwards the constructor arguments to it.
 */
package com.TalroRix.men.shirt.photoeditor.adapter;

import android.content.Context;

import java.util.List;

public class favphotoadapter extends photoadapter {

    public favphotoadapter(Context context, List<Object> movies) {
        super(context, movies);
    }
}
