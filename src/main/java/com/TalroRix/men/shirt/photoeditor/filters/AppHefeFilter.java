/*
 * Full-strength diagonal colour matrix that scales red by 1.2, green by 1.05 and blue by 0.85, so
 * mid-grey 0.5 becomes (0.6, 0.525, 0.425).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppHefeFilter extends GPUImageColorMatrixFilter {
    public AppHefeFilter(Context context) {
        super(1.0f, new float[]{
                1.2f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.05f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.85f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
