/*
 * Full-strength colour matrix whose rows sum to 1.0, 1.1 and 1.3, with a 0.1 blue offset, so
 * mid-grey 0.5 becomes (0.5, 0.55, 0.75).
 */
package com.TalroRix.men.shirt.photoeditor.filters;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

public class MyFilter1 extends GPUImageColorMatrixFilter {
    public MyFilter1() {
        super(1.0f, new float[]{
                0.6f, 0.2f, 0.2f, 0.0f,
                0.2f, 0.7f, 0.2f, 0.0f,
                0.2f, 0.2f, 0.9f, 0.1f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
    }
}
