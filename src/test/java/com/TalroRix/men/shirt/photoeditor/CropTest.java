/*
 * Robolectric tests, with native graphics so bitmap pixels are real, of the crop screen's ratio,
 * free, shape and save paths. Each test gives Crop a known 60x40 quadrant bitmap through
 * Const.bmp_view, or a file through Const.imguri. It then drives Crop with clicks and touches and
 * checks the result's size and colours and where it went: a newly started MainActivity, or the
 * ColorsView already built when Const.imgsts is 1. reset() clears these Const statics afterwards,
 * because Crop reads them when created.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Crop: ratio, free (rotated) and shape crops, done to MainActivity / ColorsView, back -> save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @After
    public void reset() {
        Const.bmp_view = null;
        Const.imguri = null;
        Const.imgsts = 0;
        Const.cropres = 0;
    }

    /** 60x40 photo: top-left red, top-right green, bottom-left blue, bottom-right yellow. */
    static Bitmap quadrants() {
        // ARGB_8888 keeps alpha, so shapeMaskCutsThePhoto can test for fully transparent pixels.
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            // i % 2 picks the column and i / 2 the row. For example, i = 3 fills x 30..60, y
            // 20..40, the yellow bottom-right quarter.
            canvas.drawRect(i % 2 * 30, i / 2 * 20, i % 2 * 30 + 30, i / 2 * 20 + 20, paint);
        }
        return bmp;
    }

    static Bitmap shown(ImageView view) {
        // Expects the view to hold a BitmapDrawable. Any other drawable throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        // The looper is idled once, after all the clicks, so work posted by the whole sequence
        // runs before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // Sends only a DOWN at the start point and an UP at the end point, with no MOVE events
        // between them.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void ratio1to1_doneShowsCentredSquareInMainActivity() {
        Const.bmp_view = quadrants();
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        // The 1:1 crop of a 60x40 photo is its centred 40x40 square, photo x 10..50. Output (5,5)
        // is photo (15,5), which is red, and output (35,35) is photo (45,35), which is yellow.
        click(crop, R.id.ratio, R.id.crop1, R.id.done);

        Bitmap out = Const.bmp_view;
        assertEquals(40, out.getWidth());
        assertEquals(40, out.getHeight());
        assertEquals(Color.RED, out.getPixel(5, 5));       // photo (15,5)
        assertEquals(Color.YELLOW, out.getPixel(35, 35));  // photo (45,35)
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The started MainActivity must show the very bitmap Crop left in Const.bmp_view.
        assertSame(out, shown(MainActivity.img));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void freeCropAfterRotate_doneShowsItInColorsView() {
        Const.bmp_view = quadrants();
        // Built first so ColorsView's static photo view exists for Crop to update.
        Robolectric.buildActivity(ColorsView.class).setup();   // the editor underneath
        // imgsts is set after ColorsView and before Crop. With it, Crop is expected to update the
        // screen underneath instead of starting MainActivity.
        Const.imgsts = 1;
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        click(crop, R.id.rotateright);
        // drag from just below-right of the centre to the corner: the rotated photo's bottom-right quarter,
        // which is the photo's top-right (green) quarter turned
        View view = crop.findViewById(R.id.CropImageView);
        // Drags from 10 px below and right of the view's centre to its bottom-right corner.
        drag(view, view.getWidth() / 2f + 10, view.getHeight() / 2f + 10, view.getWidth(), view.getHeight());
        click(crop, R.id.done);

        Bitmap out = shown(ColorsView.mPhotoView);
        assertSame(Const.bmp_view, out);
        // The rotated photo is 40x60, so its bottom-right quarter is 20x30. Starting the drag past
        // the centre makes the crop somewhat smaller, hence the open ranges.
        assertTrue(out.getWidth() < 20 && out.getWidth() > 15);
        assertTrue(out.getHeight() < 30 && out.getHeight() > 25);
        // Both corners must be green, so the crop lies wholly inside the rotated green quarter.
        assertEquals(Color.GREEN, out.getPixel(0, 0));
        assertEquals(Color.GREEN, out.getPixel(out.getWidth() - 1, out.getHeight() - 1));
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void shapeMaskCutsThePhoto() {
        Const.bmp_view = quadrants();
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        click(crop, R.id.shapes);
        // a mask opaque over x 30..60 stands in for the shape, so that the cut is known to the pixel
        View shape = crop.findViewById(R.id.shape);
        // The mask matches the shape view's size. drawRect with a default Paint makes it opaque
        // over x 30..60, y 0..40, and transparent elsewhere.
        Bitmap mask = Bitmap.createBitmap(shape.getWidth(), shape.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(mask).drawRect(30, 0, 60, 40, new Paint());
        shape.setBackground(new BitmapDrawable(crop.getResources(), mask));
        click(crop, R.id.done);

        Bitmap out = Const.bmp_view;
        // The left half must keep its red and blue. The right half's green and yellow must end
        // fully transparent.
        assertEquals(Color.RED, out.getPixel(10, 10));
        assertEquals(Color.BLUE, out.getPixel(10, 30));
        assertEquals(0, Color.alpha(out.getPixel(45, 10)));   // green, cut out by the mask
        assertEquals(0, Color.alpha(out.getPixel(45, 30)));   // yellow, cut out by the mask
    }

    @Test
    public void backAsksToSave_saveWritesJpeg() throws Exception {
        // The JPEG is handed over as a file Uri, so this test exercises Crop's path that decodes
        // from Const.imguri.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            quadrants().compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Const.imguri = Uri.fromFile(photo);
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        click(crop, R.id.imgback);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Save this image ?", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        assertEquals("Save", ((TextView) dialog.findViewById(R.id.button)).getText().toString());
        dialog.findViewById(R.id.button).performClick();

        // listFiles() returns null if the photo directory was not created, so a missing save fails
        // here with an exception rather than an assertion.
        File[] saved = new File(Environment.getExternalStorageDirectory(), AppUtility.photodir).listFiles();
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        // The MIME type confirms a JPEG was written, and the 60x40 size confirms the whole photo
        // was saved, not a crop.
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(60, back.getWidth());
        assertEquals(40, back.getHeight());
        assertTrue(crop.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }
}
