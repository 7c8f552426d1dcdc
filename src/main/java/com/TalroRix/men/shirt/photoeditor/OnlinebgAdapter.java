/*
 * Passes its context and its mixed-type item list straight to newoflinbgMainfrmest and adds no
 * behaviour of its own.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;

import com.TalroRix.men.shirt.photoeditor.adapter.newoflinbgMainfrmest;

import java.util.List;

public class OnlinebgAdapter extends newoflinbgMainfrmest {

    public OnlinebgAdapter(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }
}
