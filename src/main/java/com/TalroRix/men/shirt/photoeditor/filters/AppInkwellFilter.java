/*
 * Every output channel gets the same 0.299R + 0.587G + 0.114B sum, the standard luma weights, so
 * the image turns grey; pure red becomes 0.299 on all channels.
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class AppInkwellFilter extends GPUImageColorMatrixFilter {
    public AppInkwellFilter(Context context) {
        super(1.0f, new float[]{
                0.299f, 0.587f, 0.114f, 0.0f,
                0.299f, 0.587f, 0.114f, 0.0f,
                0.299f, 0.587f, 0.114f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
