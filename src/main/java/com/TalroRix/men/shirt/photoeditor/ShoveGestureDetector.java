/*
 * Exposes a shove delta that starts at 0, plus a listener base class whose onShove returns false
 * unless it is overridden.
 */
package com.TalroRix.men.shirt.photoeditor;

public class ShoveGestureDetector {
    private float mShovePixelsDelta;

    public float getShovePixelsDelta() {
        return mShovePixelsDelta;
    }

    public static class SimpleOnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }
}
