/*
 * Full-strength colour matrix in which each row gives one output channel: it boosts each channel
 * with no mixing and adds a small offset, so mid-grey 0.5 becomes (0.57, 0.57, 0.64).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppAmaroFilter extends GPUImageColorMatrixFilter {
    public AppAmaroFilter(Context context) {
        super(1.0f, new float[]{
                1.1f, 0.0f, 0.0f, 0.02f,
                0.0f, 1.1f, 0.0f, 0.02f,
                0.0f, 0.0f, 1.2f, 0.04f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
