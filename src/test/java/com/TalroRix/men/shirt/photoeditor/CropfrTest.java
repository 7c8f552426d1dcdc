/*
 * Checks Cropfr's done path with the 1:1 ratio. ColorsViewframe is built first and Const.imgsts is
 * set to 1, so the 40x40 square cut from the 60x40 quadrant photo must show in ColorsViewframe's
 * photo view and in Const.bmp_view, and no activity is started. The test reuses CropTest's bitmap
 * and click helpers and clears the shared Const statics afterwards.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Cropfr: done hands the crop to the frame editor underneath. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropfrTest {

    @After
    public void reset() {
        Const.bmp_view = null;
        Const.imgsts = 0;
        Const.cropres = 0;
    }

    @Test
    public void doneUpdatesColorsViewframe() {
        Const.bmp_view = CropTest.quadrants();
        Robolectric.buildActivity(ColorsViewframe.class).setup();
        Const.imgsts = 1;
        Cropfr crop = Robolectric.buildActivity(Cropfr.class).setup().get();
        CropTest.click(crop, R.id.ratio, R.id.crop1, R.id.done);

        Bitmap out = CropTest.shown(ColorsViewframe.mPhotoView);
        assertSame(Const.bmp_view, out);
        assertEquals(40, out.getWidth());
        assertEquals(40, out.getHeight());
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
    }
}
