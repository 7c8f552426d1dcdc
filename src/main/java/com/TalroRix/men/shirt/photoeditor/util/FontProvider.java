/*
 * Lists and loads the TrueType font files kept in the app's fonts asset folder. getFontNames
 * returns base names without the extension, and getTypeface puts the folder and the .ttf extension
 * back, so the two methods agree on naming.
 */
package com.TalroRix.men.shirt.photoeditor.util;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontProvider {
    private static final String FONTS_DIR = "fonts";
    private final Resources resources;

    public FontProvider(Resources resources) {
        this.resources = resources;
    }

    public List<String> getFontNames() {
        List<String> names = new ArrayList<>();
        try {
            // Only files ending in .ttf are counted, and the four-character extension is cut off,
            // so "Sans.ttf" is listed as "Sans". If the listing throws IOException, the stack
            // trace is printed and an empty list is returned.
            for (String file : resources.getAssets().list(FONTS_DIR)) {
                if (file.endsWith(".ttf")) {
                    names.add(file.substring(0, file.length() - 4));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }

    public Typeface getTypeface(String name) {
        // Expects a name in the form getFontNames returns. Each call creates a new Typeface from
        // assets.
        return Typeface.createFromAsset(resources.getAssets(), FONTS_DIR + "/" + name + ".ttf");
    }
}
