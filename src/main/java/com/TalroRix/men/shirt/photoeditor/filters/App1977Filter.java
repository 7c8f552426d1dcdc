/*
 * Applies a fixed colour matrix at full strength. Each written row gives one output channel from
 * input RGB, and the last column acts as an offset for opaque pixels, so mid-grey 0.5 becomes
 * (0.65, 0.55, 0.58).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class App1977Filter extends GPUImageColorMatrixFilter {
    public App1977Filter(Context context) {
        super(1.0f, new float[]{
                1.0f, 0.1f, 0.1f, 0.05f,
                0.0f, 0.9f, 0.1f, 0.05f,
                0.1f, 0.0f, 0.9f, 0.08f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
