/*
 * Exposes a focus delta that starts at (0,0), plus a listener base class whose onMove returns
 * false unless it is overridden.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.graphics.PointF;

public class MoveGestureDetector {
    private PointF mFocusDelta = new PointF();

    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }
}
