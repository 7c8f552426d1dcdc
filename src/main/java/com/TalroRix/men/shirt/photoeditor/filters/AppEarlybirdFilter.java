/*
 * Full-strength colour matrix that mixes channels and adds a 0.05 offset, one output channel per
 * row, so mid-grey 0.5 becomes (0.625, 0.525, 0.425).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppEarlybirdFilter extends GPUImageColorMatrixFilter {
    public AppEarlybirdFilter(Context context) {
        super(1.0f, new float[]{
                0.9f, 0.2f, 0.05f, 0.05f,
                0.1f, 0.8f, 0.05f, 0.05f,
                0.05f, 0.1f, 0.6f, 0.05f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
