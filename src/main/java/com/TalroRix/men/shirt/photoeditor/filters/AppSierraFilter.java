/*
 * Each row's RGB weights sum to 0.9, plus a 0.08 offset for opaque pixels, so a grey g maps to
 * 0.9g + 0.08: black lifts to 0.08 and white drops to 0.98.
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppSierraFilter extends GPUImageColorMatrixFilter {
    public AppSierraFilter(Context context) {
        super(1.0f, new float[]{
                0.71f, 0.16f, 0.03f, 0.08f,
                0.08f, 0.79f, 0.03f, 0.08f,
                0.08f, 0.16f, 0.66f, 0.08f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
