/*
 * Opens the frame list of inneroffbgframe for category 0 and checks that tapping a frame starts
 * ColorsViewframe with that frame's name and bitmap. Position 1 starts it at once, while position
 * 0 starts it only after the main looper is drained and the interstitial closes. reset clears the
 * static frame bitmap and category id after the test.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InneroffbgframeTest {

    @After
    public void reset() {
        Const.frame_view = null;
        Const.bgcatid = 0;
    }

    @Test
    public void frameClickOpensColorsViewframeShowingThatFrame() {
        Application app = RuntimeEnvironment.getApplication();
        // Category 0 must give eight frames.
        Intent intent = new Intent(app, inneroffbgframe.class).putExtra("categoryId", 0);
        inneroffbgframe activity = Robolectric.buildActivity(inneroffbgframe.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // native ads fail to load
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(8, list.getAdapter().getItemCount());

        // an odd frame opens at once
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ColorsViewframe.class.getName(), next.getComponent().getClassName());
        assertEquals("Love", next.getStringExtra("bgcatname"));
        Bitmap frame = Const.frame_view;
        assertNotNull(frame);
        // ColorsViewframe is built from the captured intent; its static frame_img background must
        // be the very same Bitmap.
        Robolectric.buildActivity(ColorsViewframe.class, next).setup();
        assertSame(frame, ((BitmapDrawable) ColorsViewframe.frame_img.getBackground()).getBitmap());

        // an even frame opens once the interstitial closes
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // Nothing starts at the tap itself; the start comes only after the looper is drained.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ColorsViewframe.class.getName(), next.getComponent().getClassName());
        assertEquals("frames", next.getStringExtra("bgcatname"));
        // Position 0 carries fr1 as its frame resource.
        assertEquals(R.drawable.fr1, next.getIntExtra("bgfra", 0));
        // The second tap stores a new bitmap in Const.frame_view.
        assertNotSame(frame, Const.frame_view);
    }
}
