/*
 * Each row sums to 1, so greys pass through unchanged while the differences between channels grow:
 * (0.6, 0.4, 0.4) becomes (0.67, 0.37, 0.37).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppLomofiFilter extends GPUImageColorMatrixFilter {
    public AppLomofiFilter(Context context) {
        super(1.0f, new float[]{
                1.35f, -0.29f, -0.06f, 0.0f,
                -0.15f, 1.21f, -0.06f, 0.0f,
                -0.15f, -0.29f, 1.44f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
