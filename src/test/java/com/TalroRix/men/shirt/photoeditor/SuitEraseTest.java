/*
 * Builds SuitErase from a 100x100 photo in three colour bands and a suit bitmap whose top eight
 * rows are green, then drives its SuitBlurView with touch events. It checks erasing, undo and
 * redo, reset, restore, moving, pinch zoom and colour-threshold erasing. touch draws the view
 * after each event because the view applies its path when drawn; save gives the edited picture and
 * shown gives what is on screen. Statics are cleared before and after each test, and
 * SuitBlurView.mode is preset before the activity opens.
 */
package com.TalroRix.men.shirt.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h640dp")
public class SuitEraseTest {
    // photo 100x100 shown at 320x320: bands x<106 red, 106..212 near red (within the magic threshold), >212 far red
    private static final int RED = Color.RED, NEAR = Color.rgb(245, 10, 0), FAR = Color.rgb(225, 0, 0);

    @Before
    @After
    public void clearStatics() {
        Const.mBitmap = Const.frame = Const.bmp_view = null;
    }

    @Test
    public void eraseStrokeUndoRedoResetAndDone() {
        SuitErase a = open();
        SuitBlurView v = a.suitBlurView;
        // Robolectric's default screen is 320dp wide at mdpi and h640dp sets its height, so the
        // view is 320 px wide and the 100 px photo is scaled by 3.2.
        assertEquals(320, v.getWidth());
        assertFalse(a.undo.isEnabled());
        assertFalse(a.redo.isEnabled());

        // A stroke at y=45 sweeps x 10..310 across all three bands; (160,45) lies on it, while
        // (160,250) is far off and keeps NEAR, since 160 / 3.2 = 50 is in the 33..65 band.
        stroke(v, 45);
        assertEquals(0, alpha(v.save(), 160, 45));
        assertEquals(NEAR, v.save().getPixel(160, 250));
        assertTrue(a.undo.isEnabled());
        assertFalse(a.redo.isEnabled());

        // Undoing the only stroke brings NEAR back, disables undo and enables redo.
        a.undo.performClick();
        assertEquals(NEAR, v.save().getPixel(160, 45));
        assertFalse(a.undo.isEnabled());
        assertTrue(a.redo.isEnabled());

        a.redo.performClick();
        assertEquals(0, alpha(v.save(), 160, 45));
        assertTrue(a.undo.isEnabled());
        assertFalse(a.redo.isEnabled());

        // Done starts ColorsView and stores the combined picture in Const.bmp_view.
        a.findViewById(R.id.done).performClick();
        assertEquals(ColorsView.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The suit's rows 0..7 scale to y 0..25, so y=10 is green.
        assertEquals(Color.GREEN, Const.bmp_view.getPixel(160, 10)); // suit on top
        assertEquals(0, alpha(Const.bmp_view, 160, 45));
        assertEquals(NEAR, Const.bmp_view.getPixel(160, 250));

        // Reset brings the whole photo back and disables undo.
        a.findViewById(R.id.reset).performClick();
        assertEquals(NEAR, v.save().getPixel(160, 45));
        assertFalse(a.undo.isEnabled());

        a.findViewById(R.id.help).performClick();
        assertEquals(Erasehelp.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void undoAfterANewStrokeLeavesTheUndoneStrokeUndone() {
        SuitErase a = open();
        SuitBlurView v = a.suitBlurView;
        stroke(v, 45);
        stroke(v, 160);
        a.undo.performClick();
        stroke(v, 250);
        // After the new stroke the second undo removes only the 250 stroke; the 160 stroke undone
        // before it must not come back, and the 45 stroke stays erased.
        a.undo.performClick();
        assertEquals(0, alpha(v.save(), 160, 45));
        assertEquals(NEAR, v.save().getPixel(160, 160));
        assertEquals(NEAR, v.save().getPixel(160, 250));
    }

    @Test
    public void restoreBringsErasedPixelsBackAndMoveShiftsThePicture() {
        SuitErase a = open();
        SuitBlurView v = a.suitBlurView;
        stroke(v, 45);
        // Restore mode paints erased pixels back along the same path.
        a.findViewById(R.id.restore).performClick();
        stroke(v, 45);
        assertEquals(NEAR, v.save().getPixel(160, 45));

        a.findViewById(R.id.move).performClick();
        // Before the drag, screen x 140 shows photo x 43.75, the NEAR band.
        assertEquals(NEAR, shown(v).getPixel(140, 160));
        touch(v, MotionEvent.ACTION_DOWN, 100, 160);
        touch(v, MotionEvent.ACTION_MOVE, 150, 160);
        touch(v, MotionEvent.ACTION_UP, 150, 160);
        Bitmap moved = shown(v);
        // After dragging 50 px right, screen x 140 shows photo x (140 - 50) / 3.2 = 28.1, RED, and
        // x 20 lies left of the picture, so it is transparent.
        assertEquals(RED, moved.getPixel(140, 160));
        assertEquals(0, alpha(moved, 20, 160));
    }

    @Test
    public void pinchZoomFollowsTheFingers() {
        SuitErase a = open();
        SuitBlurView v = a.suitBlurView;
        a.findViewById(R.id.move).performClick();
        // fingers 100 apart, then 150, then 200 around the middle: the picture is shown twice as large
        touch(v, MotionEvent.ACTION_DOWN, 110, 160);
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the index bits marks the second
        // finger going down.
        pinch(v, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50);
        pinch(v, MotionEvent.ACTION_MOVE, 75);
        pinch(v, MotionEvent.ACTION_MOVE, 100);
        Bitmap zoomed = shown(v);
        // Zoom 2 about x=160: screen x 20 shows old x 90, photo x 28.1, RED; screen x 300 shows
        // old x 230, photo x 71.9, FAR.
        assertEquals(RED, zoomed.getPixel(20, 160));
        assertEquals(FAR, zoomed.getPixel(300, 160));
    }

    @Test
    public void magicEraseClearsColoursWithinThresholdOnlyAndMagicRestoreBringsThemBack() {
        SuitErase a = open();
        SuitBlurView v = a.suitBlurView;
        SeekBar threshold = a.findViewById(R.id.threshold);
        a.findViewById(R.id.magic).performClick();
        // The tap at (50,160) falls on photo x 15.6, RED; the threshold is set after the tap and
        // the saved picture must reflect progress 20.
        tap(v, 50, 160);
        threshold.setProgress(20);
        Bitmap s = v.save();
        assertEquals(0, alpha(s, 50, 160));
        assertEquals(0, alpha(s, 160, 160));
        assertEquals(FAR, s.getPixel(270, 160));

        // Magic restore at the same point with threshold 25 must bring back RED and NEAR and leave
        // FAR as it was.
        a.findViewById(R.id.magicrestore).performClick();
        tap(v, 50, 160);
        threshold.setProgress(25);
        s = v.save();
        assertEquals(RED, s.getPixel(50, 160));
        assertEquals(NEAR, s.getPixel(160, 160));
        assertEquals(FAR, s.getPixel(270, 160));
    }

    private static SuitErase open() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // FAR fills the photo, then columns 0..32 turn RED and 33..65 NEAR.
        photo.eraseColor(FAR);
        for (int x = 0; x < 66; x++)
            for (int y = 0; y < 100; y++) photo.setPixel(x, y, x < 33 ? RED : NEAR);
        // A new ARGB_8888 bitmap starts fully transparent, so only the top eight rows of the suit
        // are visible.
        Bitmap suit = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++)
            for (int y = 0; y < 8; y++) suit.setPixel(x, y, Color.GREEN);
        Const.mBitmap = photo;
        Const.frame = suit;
        SuitBlurView.mode = SuitBlurView.MOVING_MODE; // left by an earlier screen
        SuitErase a = Robolectric.buildActivity(SuitErase.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // eraselayout.post(...) builds the view
        return a;
    }

    private static void stroke(SuitBlurView v, int y) {
        touch(v, MotionEvent.ACTION_DOWN, 10, y);
        // Fifteen moves, every 20 px from 30 to 310, each followed by a draw.
        for (int x = 30; x <= 310; x += 20) touch(v, MotionEvent.ACTION_MOVE, x, y);
        touch(v, MotionEvent.ACTION_UP, 310, y);
    }

    private static void tap(SuitBlurView v, int x, int y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    /** One touch event, then one display frame: the view applies its erase path in onDraw. */
    private static void touch(SuitBlurView v, int action, int x, int y) {
        // A single-pointer event with zero times and no meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Two fingers on the line y=160, each {@code half} from x=160. */
    private static void pinch(SuitBlurView v, int action, int half) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 160 + (i == 0 ? -half : half);
            coords[i].y = 160;
        }
        // Two pointers with x and y precision 1; unlike touch, no draw follows, so shown draws
        // before reading.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** What the view shows: the picture at its place on screen. */
    private static Bitmap shown(SuitBlurView v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole view into a new bitmap of the view's size.
        v.draw(new Canvas(b));
        return b;
    }

    private static int alpha(Bitmap b, int x, int y) {
        return Color.alpha(b.getPixel(x, y));
    }
}
