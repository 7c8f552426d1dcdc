/*
 * TextView that returns its current text as a String and its current text colour through its own
 * getters.
 */
package com.TalroRix.men.shirt.photoeditor.view;

import android.content.Context;
import android.widget.TextView;

public class BubbleTextView1 extends TextView {

    public BubbleTextView1(Context context) {
        super(context);
    }

    public String getmStr() {
        return getText().toString();
    }

    public int getTextColor() {
        return getCurrentTextColor();
    }
}
