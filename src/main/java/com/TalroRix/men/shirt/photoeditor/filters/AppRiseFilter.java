/*
 * Full-strength colour matrix with slight channel mixing and small offsets, one output channel per
 * row, so mid-grey 0.5 becomes (0.6, 0.55, 0.48).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppRiseFilter extends GPUImageColorMatrixFilter {
    public AppRiseFilter(Context context) {
        super(1.0f, new float[]{
                1.05f, 0.05f, 0.0f, 0.05f,
                0.02f, 1.0f, 0.0f, 0.04f,
                0.0f, 0.02f, 0.9f, 0.02f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
