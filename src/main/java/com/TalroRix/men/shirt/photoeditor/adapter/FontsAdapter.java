/*
 * List adapter that shows each font name in the platform's single-line row layout, drawn in that
 * font's own typeface, which it gets from FontProvider.
 */
package com.TalroRix.men.shirt.photoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.TalroRix.men.shirt.photoeditor.util.FontProvider;

import java.util.List;

public class FontsAdapter extends ArrayAdapter<String> {
    private FontProvider fontProvider;

    public FontsAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
        super(context, android.R.layout.simple_list_item_1, fontNames);
        this.fontProvider = fontProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and sets its text; this method only swaps the
        // typeface. FontProvider builds a new Typeface from assets on every call, including when a
        // row is reused.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTypeface(fontProvider.getTypeface(getItem(position)));
        return textView;
    }
}
