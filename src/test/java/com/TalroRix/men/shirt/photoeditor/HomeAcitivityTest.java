/*
 * Drives the launcher activity HomeAcitivity under Robolectric with native graphics, with a camera
 * shadow that returns a prepared JPEG and, for the gallery test, a one-row content provider
 * answering media queries. Each test starts from a newly built activity with camera and storage
 * permissions granted. It presses views by id and drains the main looper so posted work runs. It
 * then checks the bitmap in image2, the started intents, dialogs, toasts or saved files. Static
 * fields on Const, HomeAcitivity and the shadow carry state between activity and test, so reset
 * clears them after every test.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher HomeAcitivity (capture, gallery pick, flip, suit dialog, next, editok). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeAcitivityTest.JpegCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAcitivityTest {

    /** Stands in for the camera device: takePicture hands the JPEG callback the test's bytes; open fails while busy. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Bytes handed to the JPEG callback; static because Robolectric creates the shadow
         * instance itself, so a test sets them before pressing capture, including an empty array
         * for the restart case.
         */
        static byte[] jpeg;
        /**
         * When true, open throws a RuntimeException so busyCameraLeavesCaptureOff can check the
         * screen survives; reset puts it back to false.
         */
        static boolean busy;

        @Implementation
        protected static Camera open() {
            if (busy) throw new RuntimeException("Fail to connect to camera service");
            // Otherwise delegates to ShadowCamera's own open, so the returned Camera is still
            // shadowed and its takePicture lands in this class.
            return ShadowCamera.open();
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpg) {
            // Only the JPEG callback is called, synchronously and with a null Camera; the shutter
            // and raw callbacks are never invoked.
            jpg.onPictureTaken(jpeg, null);
        }
    }

    /** Stands in for the media store: one row, DATA {@link #path}, its SIZE, and ORIENTATION {@link #orientation}. */
    public static class MediaStandIn extends ContentProvider {
        /**
         * Absolute file path returned in the DATA column; a test sets it to null to model a
         * provider that gives no file path.
         */
        static String path;
        /**
         * Returned for every projected column that is neither DATA nor SIZE.
         */
        static int orientation;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The cursor's columns follow the caller's projection, so whatever the activity asks
            // for is answered in that order; the URI, selection, arguments and sort are ignored,
            // so every id yields the same single row.
            MatrixCursor c = new MatrixCursor(p);
            Object[] row = new Object[p.length];
            for (int i = 0; i < p.length; i++)
                row[i] = p[i].equals(MediaStore.Images.Media.DATA) ? path
                        : p[i].equals(MediaStore.Images.ImageColumns.SIZE) ? new File(path).length() : orientation;
            c.addRow(row);
            return c;
        }
        /**
         * The remaining provider methods return null or 0 and change nothing; the tests rely only
         * on query.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private HomeAcitivity activity;

    @Before
    public void start() {
        // Statics outlive each activity, so the image URI is cleared before the next one is built.
        Const.imguri = null;
        // Both permissions are granted before building so the activity sees them at creation;
        // onlyCameraGrantedStillAsksForStorage denies storage afterwards to cover the other
        // branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // setup drives the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(HomeAcitivity.class).setup().get();
        // Lets work posted during creation finish before a test acts.
        idle();
    }

    @After
    public void reset() {
        // Statics outlive the activity, so leftover bitmaps, flags or a busy camera would
        // otherwise leak into the next test.
        Const.mBitmap = null;
        Const.frame = null;
        Const.viewstop = true;
        Const.stop = false;
        JpegCamera.busy = false;
        HomeAcitivity.mImgVal = null;
        HomeAcitivity.mBgName_online = null;
    }

    @Test
    public void captureShowsPhotoAndFlipMirrorsIt() {
        capture();
        // back camera, portrait: the 40x20 shot is shown turned by 90, its red corner top-right
        Bitmap shown = shown();
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        // A 90-degree turn maps the 40x20 shot's 10x10 red square at x 0..9, y 0..9 to x 10..19, y
        // 0..9 of the 20x40 image, so (15,5) is red and (4,5) is blue.
        assertTrue(isRed(shown.getPixel(15, 5)));
        assertFalse(isRed(shown.getPixel(4, 5)));

        // A horizontal mirror maps x to 19 - x, moving the red square to x 0..9: now (4,5) is red
        // and (15,5) is blue.
        click(R.id.bgflip);
        Bitmap flipped = shown();
        assertTrue(isRed(flipped.getPixel(4, 5)));
        assertFalse(isRed(flipped.getPixel(15, 5)));

        // a drag on the photo keeps it mirrored
        ImageView photo = activity.findViewById(R.id.image2);
        // A down and an up at the same point with no move events in between; the mirror must
        // survive them.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(isRed(shown().getPixel(4, 5)));
        assertFalse(isRed(shown().getPixel(15, 5)));
    }

    @Test
    public void emptyCaptureRestartsTheScreen() {
        // An empty byte array cannot be decoded into a bitmap; the activity is expected to finish
        // and start itself again.
        JpegCamera.jpeg = new byte[0];
        // Calling surfaceCreated directly takes the place of the system callback and opens the
        // shadowed camera.
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.cameSurface)).getHolder());
        click(R.id.btnCapture);
        assertTrue(activity.isFinishing());
        assertEquals(HomeAcitivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyCameraGrantedStillAsksForStorage() {
        // start() granted both permissions; denying storage here leaves only the camera granted
        // when the second activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeAcitivity second = Robolectric.buildActivity(HomeAcitivity.class).setup().get();
        // getLastRequestedPermission holds the most recent requestPermissions call; storage must
        // be among the names it asked for.
        assertTrue(Arrays.asList(shadowOf(second).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Test
    public void busyCameraLeavesCaptureOff() {
        // With busy set, opening the camera throws inside surfaceCreated; the capture click must
        // then neither finish the activity nor hide the camera surface.
        JpegCamera.busy = true;
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.cameSurface)).getHolder());
        click(R.id.btnCapture);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cameSurface).getVisibility());
    }

    @Test
    public void galleryPickShowsPhotoTurnedByExifOrByTheMediaStoreWhenMirrored() throws Exception {
        Robolectric.setupContentProvider(MediaStandIn.class, "t1.media");
        // ROTATE_90 with store orientation 0: the EXIF tag alone turns the 40x20 shot into 20x40.
        pick(ExifInterface.ORIENTATION_ROTATE_90, 0);
        Bitmap shown = shown();
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());

        // a mirrored EXIF tag: the turn comes from the media store's ORIENTATION column
        pick(ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 180);
        shown = shown();
        assertEquals(40, shown.getWidth());
        assertEquals(20, shown.getHeight());
        // A 180-degree turn maps (x, y) to (39 - x, 19 - y), moving the red square to x 30..39, y
        // 10..19; the size stays 40x20 and (35,15) must be red.
        assertTrue(isRed(shown.getPixel(35, 15)));

        // a provider that gives no file path: the shown photo stays
        MediaStandIn.path = null;
        click(R.id.gallery);
        // A different row id, answered by the same provider, which now reports a null path.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://t1.media/images/2")));
        idle();
        // assertSame requires the very same Bitmap object, not an equal copy.
        assertSame(shown, shown());
    }

    private void pick(int exifOrientation, int storeOrientation) throws Exception {
        // The EXIF value is part of the name, so each pick writes its own file in the cache
        // folder.
        File jpeg = new File(activity.getCacheDir(), "pick" + exifOrientation + ".jpg");
        FileOutputStream out = new FileOutputStream(jpeg);
        out.write(testJpeg());
        out.close();
        // The pixels stay 40x20 and unturned; only the orientation tag is rewritten in the file by
        // saveAttributes.
        ExifInterface exif = new ExifInterface(jpeg.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
        exif.saveAttributes();
        // Set before the click so the query made after the result sees this file and store
        // orientation.
        MediaStandIn.path = jpeg.getAbsolutePath();
        MediaStandIn.orientation = storeOrientation;

        click(R.id.gallery);
        // The gallery button must start an ACTION_PICK for a result, which the test answers with
        // RESULT_OK and a URI under the provider's authority.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://t1.media/images/1")));
        idle(); // the interstitial stand-in closes; onAdClosed shows the photo
    }

    @Test
    public void suitDialogListsTenSuitsAndClickSetsSuit() {
        click(R.id.suit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Drained after finding the list so it can lay out its items;
        // findViewHolderForAdapterPosition returns null for positions not yet laid out.
        idle();
        assertEquals(10, list.getAdapter().getItemCount());

        // Position 2 is the third item, so the suit set must be s3 and the click must also dismiss
        // the dialog.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        ImageView suit = activity.findViewById(R.id.image3);
        // The drawable's shadow records the resource id it was loaded from.
        assertEquals(R.drawable.s3, shadowOf(suit.getDrawable()).getCreatedFromResId());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nextOpensSuitEraseWithBothLayers() {
        // With no captured photo the click must start nothing.
        click(R.id.next); // no photo yet: stays here
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        capture();
        click(R.id.next);
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuitErase.class.getName(), started.getComponent().getClassName());
        ImageView photo = activity.findViewById(R.id.image2);
        ImageView suit = activity.findViewById(R.id.image3);
        // Const.mBitmap takes the size of the photo view, not of the 40x20 shot.
        assertEquals(photo.getWidth(), Const.mBitmap.getWidth());
        assertEquals(photo.getHeight(), Const.mBitmap.getHeight());
        // the photo layer holds the shot (blue below the middle, fit to the view's centre)
        int centre = Const.mBitmap.getPixel(photo.getWidth() / 2, photo.getHeight() * 3 / 4);
        // The same threshold pair as isRed with red and blue swapped.
        assertTrue(Color.blue(centre) > 150 && Color.red(centre) < 100);
        // Const.frame takes the size of the suit view.
        assertEquals(suit.getWidth(), Const.frame.getWidth());
        assertEquals(suit.getHeight(), Const.frame.getHeight());
    }

    @Test
    public void editokSavesJpeg() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppUtility.photodir);
        click(R.id.editok); // no photo yet: nothing saved
        // Passes when the folder is absent or empty.
        assertFalse(dir.exists() && dir.list().length > 0);

        capture();
        click(R.id.editok);
        File[] saved = dir.listFiles();
        // One save must leave exactly one file, a decodable JPEG, and a toast naming its absolute
        // path.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeStream(new FileInputStream(saved[0])));
        assertEquals("Save Successfully: " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the (shadowed) camera as the system would once the surface exists, then presses capture. */
    private void capture() {
        // A fresh JPEG on each call, replacing any earlier value such as the empty array.
        JpegCamera.jpeg = testJpeg();
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.cameSurface)).getHolder());
        click(R.id.btnCapture);
        // Runs work posted from the picture callback before a test inspects the result.
        idle();
    }

    /** 40x20, blue with a red top-left corner. */
    private static byte[] testJpeg() {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.BLUE);
        // clipRect limits the second fill to the square from (0,0) up to but not including
        // (10,10).
        c.clipRect(0, 0, 10, 10);
        c.drawColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG colour drift small enough for isRed's margins.
        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    private Bitmap shown() {
        // Assumes image2 holds a BitmapDrawable; the cast fails otherwise.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image2)).getDrawable()).getBitmap();
    }

    private static boolean isRed(int p) {
        // Wide margins absorb JPEG and scaling drift: pure red (255,0,0) passes, pure blue
        // (0,0,255) fails.
        return Color.red(p) > 150 && Color.blue(p) < 100;
    }

    private void click(int id) {
        // performClick runs the listener at once; work it posts still needs idle.
        activity.findViewById(id).performClick();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
