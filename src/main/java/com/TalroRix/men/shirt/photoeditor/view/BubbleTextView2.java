package com.TalroRix.men.shirt.photoeditor.view;

import android.content.Context;

/**
 * Subclass of BubbleTextView1 that adds nothing beyond its constructor.
 */
public class BubbleTextView2 extends BubbleTextView1 {

    public BubbleTextView2(Context context) {
        super(context);
    }
}
