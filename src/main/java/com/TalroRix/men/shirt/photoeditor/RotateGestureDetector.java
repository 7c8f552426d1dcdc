/*
 * Exposes a rotation delta that starts at 0, plus a listener base class whose onRotate returns
 * false unless it is overridden.
 */
package com.TalroRix.men.shirt.photoeditor;

public class RotateGestureDetector {
    private float mRotationDegreesDelta;

    public float getRotationDegreesDelta() {
        return mRotationDegreesDelta;
    }

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }
}
