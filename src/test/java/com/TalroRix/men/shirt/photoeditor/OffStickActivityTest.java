/*
 * Opens offStickActivity for sticker category 12 and checks the five stickers it shows and how a
 * tap applies one. A tap stores the sticker bitmap in Const.stickerbmp and starts ColorsView,
 * which is then built to confirm it shows exactly that bitmap. The fifth sticker applies only
 * after the main looper drains and the interstitial closes. A plain sticker tapped afterwards
 * without draining applies at once. reset puts Const's sticker fields back to fixed values after
 * each test.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OffStickActivityTest {

    private offStickActivity activity;
    private RecyclerView grid;

    @Before
    public void open() {
        // Cleared before building so checks on stickerbmp see only this test's tap.
        Const.stickerbmp = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), offStickActivity.class)
                .putExtra("categoryId", 12).putExtra("categoryname", "Cat x");
        activity = Robolectric.buildActivity(offStickActivity.class, intent).setup().get();
        grid = activity.findViewById(R.id.recycler_view);
    }

    @After
    public void reset() {
        Const.stickerbmp = null;
        Const.position = 1;
        Const.nav = 0;
        Const.stlock = 0;
    }

    @Test
    public void categoryShowsItsStickersAndPlainStickerOpensColorsView() {
        int[] shown = new int[grid.getAdapter().getItemCount()];
        // Each child's tag holds its drawable id; reading children by index assumes one laid-out
        // child per adapter position.
        for (int i = 0; i < shown.length; i++) shown[i] = (int) grid.getChildAt(i).getTag();
        assertArrayEquals(new int[]{R.drawable.st_x1, R.drawable.st_x2, R.drawable.st_x3,
                R.drawable.st_x4, R.drawable.st_x5}, shown);

        grid.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColorsView.class.getName(), next.getComponent().getClassName());
        assertNotNull(Const.stickerbmp);
        assertStickerShown(next);
    }

    @Test
    public void lockedStickerAppliesOnlyAfterInterstitialCloses() {
        grid.getChildAt(4).performClick(); // st_x5
        // The locked tap starts nothing and stores no bitmap until the interstitial closes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(Const.stickerbmp);

        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColorsView.class.getName(), next.getComponent().getClassName());
        assertStickerShown(next);
    }

    @Test
    public void lockedStickerTappedWhileInterstitialNotLoadedAppliesAtOnce() {
        grid.getChildAt(4).performClick(); // shows the interstitial, which is then not loaded
        grid.getChildAt(1).performClick(); // st_x2
        // st_x2 must apply without any looper drain.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColorsView.class.getName(), next.getComponent().getClassName());
        assertStickerShown(next);
    }

    private static void assertStickerShown(Intent intent) {
        // Captured before ColorsView is built so the check compares against the bitmap the tap
        // stored.
        Object sticker = Const.stickerbmp;
        Robolectric.buildActivity(ColorsView.class, intent).setup();
        // ColorsView's static mViews must hold exactly one view showing that same Bitmap object.
        assertEquals(1, ColorsView.mViews.size());
        assertSame(sticker, ((BitmapDrawable) ((ImageView) ColorsView.mViews.get(0)).getDrawable()).getBitmap());
    }
}
