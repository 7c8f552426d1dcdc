package com.TalroRix.men.shirt.photoeditor;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FreeCropViewTest {

    @Test
    public void drawnPathClosesBackToItsFirstPoint() {
        // lifted far from the start: the view closes the path on ACTION_UP
        FreeCropView v = newView();
        // 20 moves end at (162,96), and the up lands there too. The closing point makes 21.
        for (int i = 0; i < 20; i++) touch(v, MotionEvent.ACTION_MOVE, 10 + 8 * i, 20 + 4 * i);
        touch(v, MotionEvent.ACTION_UP, 162, 96);
        assertClosed(21);
        // Once closed, further moves are not recorded.
        touch(v, MotionEvent.ACTION_MOVE, 100, 150); // finished: further moves are not drawn
        assertClosed(21);
        v.resetPath(); // after a reset a new path can be traced
        for (int i = 0; i < 20; i++) touch(v, MotionEvent.ACTION_MOVE, 30 + 8 * i, 20 + 4 * i);
        touch(v, MotionEvent.ACTION_UP, 182, 96);
        assertClosed(21);

        // led back next to the start: the view closes it while moving
        v = newView();
        for (int i = 0; i < 12; i++) touch(v, MotionEvent.ACTION_MOVE, 10 + 10 * i, 20);
        // Moves out along y 20 to x 120, then back to (10,21), next to the start. That makes 22
        // points, with the last equal to the first.
        for (int i = 1; i <= 10; i++) touch(v, MotionEvent.ACTION_MOVE, 120 - 11 * i, 21);
        assertClosed(22);
    }

    private static FreeCropView newView() {
        return new FreeCropView(RuntimeEnvironment.getApplication(),
                Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
    }

    private static void touch(FreeCropView v, int action, int x, int y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void assertClosed(int size) {
        // points is static, so it holds whatever the latest view wrote.
        List<Point> points = FreeCropView.points;
        assertEquals(size, points.size());
        assertEquals(points.get(0), points.get(size - 1));
    }
}
