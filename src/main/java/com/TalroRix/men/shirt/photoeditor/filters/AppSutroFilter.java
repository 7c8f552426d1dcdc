/*
 * Full-strength colour matrix with no offsets and rows summing to 0.95, 0.8 and 0.85, so mid-grey
 * 0.5 becomes (0.475, 0.4, 0.425).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppSutroFilter extends GPUImageColorMatrixFilter {
    public AppSutroFilter(Context context) {
        super(1.0f, new float[]{
                0.8f, 0.1f, 0.05f, 0.0f,
                0.05f, 0.7f, 0.05f, 0.0f,
                0.05f, 0.05f, 0.75f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
