/*
 * Full-strength colour matrix that raises red and cuts blue to 0.6, one output channel per row, so
 * mid-grey 0.5 becomes (0.75, 0.545, 0.3).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppLordKelvinFilter extends GPUImageColorMatrixFilter {
    public AppLordKelvinFilter(Context context) {
        super(1.0f, new float[]{
                1.3f, 0.1f, 0.0f, 0.05f,
                0.05f, 1.0f, 0.0f, 0.02f,
                0.0f, 0.0f, 0.6f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
