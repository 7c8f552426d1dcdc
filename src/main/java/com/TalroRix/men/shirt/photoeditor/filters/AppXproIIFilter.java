/*
 * Red is scaled by 1.1 minus 0.03, green by 1.15, and blue by 0.7 plus 0.1, so mid-grey 0.5
 * becomes (0.52, 0.575, 0.45).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppXproIIFilter extends GPUImageColorMatrixFilter {
    public AppXproIIFilter(Context context) {
        super(1.0f, new float[]{
                1.1f, 0.0f, 0.0f, -0.03f,
                0.0f, 1.15f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.7f, 0.1f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
