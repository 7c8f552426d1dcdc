/*
 * Takes a picture handed over through static Const fields, either a URI or a bitmap, and lets the
 * user crop it in one of three modes: free crop with quarter-turn rotation on CropImageView, a
 * fixed aspect ratio on ImageCropView, or a shape mask laid over a photo the user can drag, pinch
 * and twist. The free, ratio and shape tabs switch which view is visible, and the ratio and shape
 * tabs seed their views from CropImageView's current crop. The done button and imgsave both read
 * the result from whichever view is visible and write it back to Const.bmp_view or
 * Const.background_view, chosen by Const.getpicsts. Control then passes to MainActivity or to
 * ColorsViewframe.mPhotoView, and the back-press dialog can also save a JPEG to external storage.
 * A native ad and an interstitial are loaded alongside.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Cropfr extends AppCompatActivity {

    /**
     * Result bitmap that imgsave compresses to JPEG; imgsave fills it from whichever crop view is
     * showing, and imageshape fills it in shape mode.
     */
    private Bitmap mCroppedBitmap;
    private ImageView mImageView;
    /**
     * Static, assigned in onCreate and made visible again in onActivityResult after a new picture
     * is picked.
     */
    private static RelativeLayout mainlayout;

    /**
     * Request code passed to requestPermissions together with the storage read and camera
     * permissions.
     */
    private static final int REQU_ACCOUNT = 112;

    /**
     * canvas, paint and bitmap form a scratch surface the size of the display, allocated once in
     * onCreate; at ARGB_8888 it takes four bytes per pixel, so a 1080x1920 screen costs about 8.3
     * MB.
     */
    Canvas canvas;
    Paint paint;
    Bitmap bitmap;

    /**
     * Touch modes for the shape-mode photo: NONE between gestures, DRAG for one finger, ZOOM once
     * a second finger lands more than 10 px from the first.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Ten ratio buttons; each click handler highlights its own button, clears the other nine and
     * applies one aspect ratio to imageCropView.
     */
    private Button crop1,crop2,crop3,crop4,crop5,crop6,crop7,crop8,crop9,crop10;
    private LinearLayout freecrop, ratios, shapes,rotate,rotate1;
    /**
     * Twelve shape chips; each click handler highlights itself, clears the other eleven and swaps
     * the mask drawable shown by shape.
     */
    private LinearLayout shape1,shape2,shape3,shape4,shape5,shape6,shape7,shape8,shape9,shape10,shape11,shape12;
    private LinearLayout help;
    private RelativeLayout cs,cropratio,cropshap,cr;
    private HorizontalScrollView ratioscroll,shapescroll;
    private ImageView shape;
    /**
     * Scroll target shared by every chip handler; each handler recomputes it just before its
     * smoothScrollTo call.
     */
    int scrollX ;

    /**
     * Eleven ratio labels; the touch handler declares a local float[] with the same name, which
     * hides this field inside that method.
     */
    CharSequence[] values = {" 1:1 ", " 3:4 ", " 4:3 ", " 4:6 ",
            " 6:4 ", " 7:8 ", " 8:7 ", " 5:8 ", " 8:5 ", " 9:16 ", " 16:9 " };

    /**
     * Gesture state driven by the listener classes near the end: the scale is held within 0.1..10,
     * the alpha within 0..255, and the rotation collects negated rotation deltas.
     */
    private float mScaleFactor = 1.1f;
    private float mRotationDegrees = 0.f;
    private int mAlpha = 255;

    private ImageCropView imageCropView;
    /**
     * Absolute path of the last file imgsave wrote; left unchanged when a save fails.
     */
    private String filesavepath = "";

    /**
     * When true, onBackPressed finishes straight away instead of asking whether to save.
     */
    boolean imagesaved = false;

    /**
     * animFadeIn and animFadeIn1 are loaded in onCreate from the zoom_in and blink animation
     * resources.
     */
    Animation animFadeIn, animFadeIn1,animFade;

    AppUtility appUtility;
    /**
     * matrix is the live transform applied to mImageView; savedMatrix is its snapshot taken when a
     * gesture starts, and every move rebuilds matrix from that snapshot so a gesture's changes do
     * not pile up event after event.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    /**
     * Native ad loader builder; refreshAdbaner registers the ad-type listeners and options on it
     * before building. Inside onCreate a local variable with the same name holds a StrictMode
     * builder instead.
     */
    private AdLoader.Builder builder;
    /**
     * Public static native ad unit id, read from the nativeid string resource in onCreate before
     * the loader builder is created.
     */
    public static String ADMOB_AD_UNIT_ID;

    private  int mode = NONE;

    /**
     * Gesture bookkeeping: start is the first finger's down point for dragging, mid the pinch
     * pivot, oldDist the finger spacing when the second finger landed, startRotation the
     * finger-line angle at that moment, and lastEvent the two pointers' coordinates, null outside
     * a two-finger gesture.
     */
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;
    private float startRotation = 0f;
    private float newRot = 0f;
    private float[] lastEvent = null;

    /**
     * Interstitial created and loaded in onCreate; displayInterstitial shows it once loaded.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private String interstiaid;
    /**
     * The Application object, cast to ApplicationManager in onCreate.
     */
    public ApplicationManager applicationManager;

    private TextView adtext;
    /**
     * Snapshot of mImageView redrawn after every touch event, in RGB_565, which has no alpha
     * channel.
     */
    private Bitmap bmap;
    private CropImageView mCropImageView;
    /**
     * Container that receives each loaded native ad, replacing whatever it held before.
     */
    private FrameLayout banerad;

    /**
     * Builds the whole screen: ads first, then the three mode tabs, the source image, the rotate
     * buttons, the touch transform, the ratio and shape chips and the done handler. The source
     * comes from the static Const fields, so the caller must set Const.imguri or Const.bmp_view
     * before starting this activity; with both null the views stay empty and the tabs and rotate
     * buttons do nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        adtext = (TextView) findViewById(R.id.adtext);
        // The ad label is shown only when MyHome.InternetConnection.checkConnection reports a
        // connection.
        if (MyHome.InternetConnection.checkConnection(Cropfr.this)) {

            adtext.setVisibility(View.VISIBLE);
        } else {
            adtext.setVisibility(View.GONE);
        }
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);

        // The builder needs the unit id read just above, and banerad must be looked up before
        // refreshAdbaner because the load callbacks add views to it.
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        banerad = (FrameLayout)findViewById(R.id.fl_adplaceholder);
        refreshAdbaner(true, true);

        // Requests a garbage collection and empties the app's internal cache directory before the
        // large bitmaps below are decoded.
        freeMemory();
        deleteCache(getApplicationContext());

        freecrop = (LinearLayout) findViewById(R.id.freecrop);
        freecrop.setBackgroundResource(R.drawable.cropstickers);
        // Free-crop tab: highlights itself and, when a source exists, shows CropImageView with
        // both rotate buttons while hiding the ratio view, the shape container and both chip bars.
        // CropImageView keeps its own crop and rotation, so returning to this tab resumes where
        // the user left off.
        freecrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freecrop.setBackgroundResource(R.drawable.cropstickers);
                ratios.setBackgroundResource(0);
                shapes.setBackgroundResource(0);
                if(Const.imguri != null || Const.bmp_view != null) {
                    rotate.setVisibility(View.VISIBLE);
                    rotate1.setVisibility(View.VISIBLE);
                    imageCropView.setVisibility(View.GONE);
                    cs.setVisibility(View.GONE);
                    mCropImageView.setVisibility(View.VISIBLE);
                    cropshap.setVisibility(View.GONE);
                    cropratio.setVisibility(View.GONE);
                }
            }
        });

        ratios = (LinearLayout) findViewById(R.id.ratio);
        ratios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ratio tab: the current free-crop result from CropImageView is loaded into
                // imageCropView, so a ratio crop works on the region and rotation chosen in free
                // mode. The rotate buttons become INVISIBLE, which keeps their layout space,
                // because rotation acts only on CropImageView.
                freeMemory();
                deleteCache(getApplicationContext());

                freecrop.setBackgroundResource(0);
                ratios.setBackgroundResource(R.drawable.cropstickers);
                shapes.setBackgroundResource(0);
                if(Const.imguri != null || Const.bmp_view != null) {
                    rotate.setVisibility(View.INVISIBLE);
                    rotate1.setVisibility(View.INVISIBLE);
                    Bitmap croppedImage = mCropImageView.getCroppedImage();
                    imageCropView.setImageBitmap(croppedImage);
                    mCropImageView.setVisibility(View.GONE);
                    imageCropView.setVisibility(View.VISIBLE);
                    cs.setVisibility(View.GONE);
                    cropratio.setVisibility(View.VISIBLE);
                    cropshap.setVisibility(View.GONE);
                }
            }
        });

        shapes = (LinearLayout) findViewById(R.id.shapes);
        shapes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shape tab: as with the ratio tab, the free-crop result seeds the view, here
                // mImageView, and the shape container cs is shown together with the shape chip
                // bar.
                freeMemory();
                deleteCache(getApplicationContext());

                freecrop.setBackgroundResource(0);
                ratios.setBackgroundResource(0);
                shapes.setBackgroundResource(R.drawable.cropstickers);
                if(Const.imguri != null || Const.bmp_view != null) {
                    rotate.setVisibility(View.INVISIBLE);
                    rotate1.setVisibility(View.INVISIBLE);
                    Bitmap croppedImage = mCropImageView.getCroppedImage();
                    mImageView.setImageBitmap(croppedImage);
                    mCropImageView.setVisibility(View.GONE);
                    cs.setVisibility(View.VISIBLE);
                    imageCropView.setVisibility(View.GONE);
                    cropshap.setVisibility(View.VISIBLE);
                    cropratio.setVisibility(View.GONE);
                }
            }
        });

        // Fade transition for entering this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        mainlayout = (RelativeLayout)findViewById(R.id.mainlayout);
        animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_in);
        animFadeIn1 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);


        appUtility = new AppUtility(getApplicationContext());

        // Interstitial setup: a request is built and loaded right away so an ad can be ready by
        // the time displayInterstitial runs.
        applicationManager = (ApplicationManager) getApplication();
        interstiaid = getString(R.string.interstial);

        adRequest = new AdRequest.Builder().build();
        // Defining the InterstitialAd object with the Activity context
        mInterstitialAd = new InterstitialAd(Cropfr.this);

        mInterstitialAd.setAdUnitId(interstiaid);
        mInterstitialAd.loadAd(adRequest);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }

        // The display size in pixels sets the size of the scratch bitmap; the float values are
        // truncated to int.
        Display display = getWindowManager().getDefaultDisplay();
        float Dwidth = display.getWidth();
        float Dheight = display.getHeight();
        int h = (int) Dheight;
        int w = (int) Dwidth;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint = new Paint();

        imageCropView = (ImageCropView) findViewById(R.id.image);
        mImageView = (ImageView) findViewById(R.id.mainimg);

        mCropImageView =(CropImageView)findViewById(R.id.CropImageView);

        System.out.println("Const.bmp_view");
        // Const.cropres = 1 arms the done button. With no URI, the in-memory Const.bmp_view is
        // used as it is; otherwise getBitmap decodes the URI, capping it near 1.2 megapixels. All
        // three crop views receive the same bitmap, and if getBitmap fails they receive null.
        if (Const.imguri != null || Const.bmp_view != null) {
            Const.cropres = 1;
            System.out.println("Const.imguri" + Const.imguri);
            if (Const.imguri == null) {
                System.out.println("Const.bmp_view1" + Const.bmp_view);
                imageCropView.setImageBitmap(Const.bmp_view);
                mImageView.setImageBitmap(Const.bmp_view);
                mCropImageView.setImageBitmap(Const.bmp_view);
            } else {

                Bitmap myBitmap = getBitmap(Const.imguri);
                imageCropView.setImageBitmap(myBitmap);
                mImageView.setImageBitmap(myBitmap);
                mCropImageView.setImageBitmap(myBitmap);
            }
        }

        shape1 = (LinearLayout) findViewById(R.id.shape1);
        shape2 = (LinearLayout) findViewById(R.id.shape2);
        shape3 = (LinearLayout) findViewById(R.id.shape3);
        shape4 = (LinearLayout) findViewById(R.id.shape4);
        shape5 = (LinearLayout) findViewById(R.id.shape5);
        shape6 = (LinearLayout) findViewById(R.id.shape6);
        shape7 = (LinearLayout) findViewById(R.id.shape7);
        shape8 = (LinearLayout) findViewById(R.id.shape8);
        shape9 = (LinearLayout) findViewById(R.id.shape9);
        shape10 = (LinearLayout) findViewById(R.id.shape10);
        shape11 = (LinearLayout) findViewById(R.id.shape11);
        shape12 = (LinearLayout) findViewById(R.id.shape12);


        crop1 = (Button) findViewById(R.id.crop1);
        crop2 = (Button) findViewById(R.id.crop2);
        crop3 = (Button) findViewById(R.id.crop3);
        crop4 = (Button) findViewById(R.id.crop4);
        crop5 = (Button) findViewById(R.id.crop5);
        crop6 = (Button) findViewById(R.id.crop6);
        crop7 = (Button) findViewById(R.id.crop7);
        crop8 = (Button) findViewById(R.id.crop8);
        crop9 = (Button) findViewById(R.id.crop9);
        crop10 = (Button) findViewById(R.id.crop10);
        cs = (RelativeLayout) findViewById(R.id.cropshape);

        // The shape mask starts as crop1 with the first chip highlighted, which matches what
        // shape1's handler sets.
        shape = (ImageView) findViewById(R.id.shape);
        shape.setBackgroundResource(R.drawable.crop1);
        shape1.setBackgroundResource(R.drawable.cropstickers);


        rotate1 = (LinearLayout) findViewById(R.id.rotateleft);
        rotate1.setVisibility(View.VISIBLE);
        rotate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ratio and shape views pick up a rotation only when their tab is next tapped,
                // because those tabs copy CropImageView's cropped output.
                if(Const.imguri != null || Const.bmp_view != null) {
                    mCropImageView.rotateImage(-90);
                }
            }
        });

        rotate = (LinearLayout) findViewById(R.id.rotateright);
        rotate.setVisibility(View.VISIBLE);
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotate the image by 90 degrees clockwise (right)
                if(Const.imguri != null || Const.bmp_view != null) {
                    mCropImageView.rotateImage(90);
                }
            }
        });

        // Shape-mode touch handling edits matrix for drag, pinch zoom and two-finger rotation;
        // returning true keeps the view receiving the rest of each gesture's events.
        mImageView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // First finger down: snapshot the matrix and remember the touch point; any
                    // earlier two-finger data is dropped.
                    case MotionEvent.ACTION_DOWN:
                        savedMatrix.set(matrix);
                        start.set(event.getX(), event.getY());
                        mode = DRAG;
                        lastEvent = null;
                        break;
                    // Second finger down: zoom starts only when the fingers are more than 10 px
                    // apart, which keeps oldDist, the divisor of the scale, away from tiny values.
                    // The pointer positions and the starting angle are recorded either way.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(event);
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            midPoint(mid, event);
                            mode = ZOOM;
                        }

                        lastEvent = new float[4];
                        lastEvent[0] = event.getX(0);
                        lastEvent[1] = event.getX(1);
                        lastEvent[2] = event.getY(0);
                        lastEvent[3] = event.getY(1);
                        startRotation = rotation(event);
                        break;
                    // Lifting any finger ends the gesture, so after a pinch the finger still down
                    // does nothing until a new ACTION_DOWN starts a drag.
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP:
                        mode = NONE;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Drag offsets the snapshot by the total movement since ACTION_DOWN, not
                        // by the last step; a finger moving from (100,200) to (130,180) gives
                        // postTranslate(30,-20).
                        if (mode == DRAG) {
                            matrix.set(savedMatrix);
                            float dx = event.getX() - start.x;
                            float dy = event.getY() - start.y;
                            matrix.postTranslate(dx, dy);
                        } else if (mode == ZOOM) {
                            // Scale is the ratio of current spacing to the spacing at pinch start,
                            // pivoting on mid, which midPoint sets to the view centre; spreading
                            // from 200 px to 300 px gives 1.5. Moves with a spacing of 10 px or
                            // less leave the matrix as it was.
                            float newDist = spacing(event);
                            if (newDist > 10f) {
                                matrix.set(savedMatrix);
                                float scale = newDist / oldDist;
                                matrix.postScale(scale, scale, mid.x, mid.y);
                            }
                            // && binds tighter than ||, so this reads (lastEvent != null && two
                            // pointers) || three pointers. The angle change since the pinch began
                            // is applied as a rotation about the view centre, mapped through the
                            // current translation and x scale; with tx=50, sx=1.5 and a 400 px
                            // wide view the pivot x is 50 + 200*1.5 = 350. The half sizes use
                            // integer division.
                            if (lastEvent != null && event.getPointerCount() == 2  || event.getPointerCount() == 3) {
                                newRot = rotation(event);
                                float r = newRot - startRotation;
                                float[] values = new float[9];
                                matrix.getValues(values);
                                float tx = values[2];
                                float ty = values[5];
                                float sx = values[0];
                                float xc = (view.getWidth() / 2) * sx;
                                float yc = (view.getHeight() / 2) * sx;
                                matrix.postRotate(r, tx + xc, ty + yc);
                            }


                        }
                        break;
                }

                // The matrix is pushed to the view on every event, and the whole view is then
                // redrawn into a fresh RGB_565 bitmap kept in bmap.
                mImageView.setImageMatrix(matrix);

                bmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bmap);
                view.draw(canvas);

                return true;
            }
        });


        // Chip bars and their scroll strips, shown or hidden by the ratio and shape tabs.
        cropratio = (RelativeLayout) findViewById(R.id.cropratio);
        cropshap = (RelativeLayout) findViewById(R.id.cropshap);

        ratioscroll = (HorizontalScrollView)findViewById(R.id.ratioscroll);
        shapescroll = (HorizontalScrollView)findViewById(R.id.shapescroll);

        crop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Centres the tapped chip in the strip: its left edge, minus half the strip width,
                // plus half the chip width. A 100 px wide chip at left 600 in a 400 px strip gives
                // 600 - 200 + 50 = 450.
                scrollX = (crop1.getLeft() - (ratioscroll.getWidth() / 2))+((crop1.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop1.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop10.setBackgroundResource(0);

                // crop1 gives a square crop frame.
                imageCropView.setAspectRatio(1,1);


            }
        });
        crop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop2.getLeft() - (ratioscroll.getWidth() / 2))+((crop2.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop2.setBackgroundResource(R.drawable.cropstickers);

                crop1.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop10.setBackgroundResource(0);


                // crop2 sets 2:3.
                imageCropView.setAspectRatio(2,3);
            }
        });
        crop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop3.getLeft() - (ratioscroll.getWidth() / 2))+((crop3.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop3.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop1.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop10.setBackgroundResource(0);

                // crop3 sets 3:4.
                imageCropView.setAspectRatio(3,4);
            }
        });
        crop4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop4.getLeft() - (ratioscroll.getWidth() / 2))+((crop4.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop4.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop1.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop10.setBackgroundResource(0);

                // crop4 sets 4:3.
                imageCropView.setAspectRatio(4,3);
            }
        });
        crop5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop5.getLeft() - (ratioscroll.getWidth() / 2))+((crop5.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop5.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop1.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop10.setBackgroundResource(0);

                // crop5 sets 4:6.
                imageCropView.setAspectRatio(4,6);
            }
        });
        crop6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop6.getLeft() - (ratioscroll.getWidth() / 2))+((crop6.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop6.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop1.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop10.setBackgroundResource(0);

                // crop6 sets 6:4.
                imageCropView.setAspectRatio(6,4);
            }
        });
        crop7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop7.getLeft() - (ratioscroll.getWidth() / 2))+((crop7.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop7.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop1.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop10.setBackgroundResource(0);

                // crop7 sets 7:8.
                imageCropView.setAspectRatio(7,8);
            }
        });
        crop8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop8.getLeft() - (ratioscroll.getWidth() / 2))+((crop8.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop8.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop1.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop10.setBackgroundResource(0);

                // crop8 sets 8:7.
                imageCropView.setAspectRatio(8,7);
            }
        });
        crop9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop9.getLeft() - (ratioscroll.getWidth() / 2))+((crop9.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop9.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop1.setBackgroundResource(0);
                crop10.setBackgroundResource(0);

                // crop9 sets 9:16.
                imageCropView.setAspectRatio(9,16);
            }
        });
        crop10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (crop10.getLeft() - (ratioscroll.getWidth() / 2))+((crop10.getWidth()/2));
                ratioscroll.smoothScrollTo(scrollX, 0);

                crop10.setBackgroundResource(R.drawable.cropstickers);

                crop2.setBackgroundResource(0);
                crop3.setBackgroundResource(0);
                crop4.setBackgroundResource(0);
                crop5.setBackgroundResource(0);
                crop6.setBackgroundResource(0);
                crop7.setBackgroundResource(0);
                crop8.setBackgroundResource(0);
                crop9.setBackgroundResource(0);
                crop1.setBackgroundResource(0);

                // crop10 sets 16:9.
                imageCropView.setAspectRatio(16,9);
            }
        });

        shape1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same centring formula as the ratio chips, measured against shapescroll.
                scrollX = (shape1.getLeft() - (shapescroll.getWidth() / 2))+((shape1.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape1.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                // The selected drawable becomes the mask; the done and save paths capture it from
                // shape's drawing cache and punch it out of the photo in imageshape.
                shape.setBackgroundResource(R.drawable.crop1);
            }
        });
        shape2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (shape2.getLeft() - (shapescroll.getWidth() / 2))+((shape2.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape2.setBackgroundResource(R.drawable.cropstickers);

                shape1.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                // Mask crop2; the remaining shape handlers follow the same pattern with crop3 to
                // crop12.
                shape.setBackgroundResource(R.drawable.crop2);
            }
        });
        shape3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = (shape3.getLeft() - (shapescroll.getWidth() / 2))+((shape3.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape3.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop3);
            }
        });
        shape4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = (shape4.getLeft() - (shapescroll.getWidth() / 2))+((shape4.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape4.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop4);
            }
        });
        shape5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (shape5.getLeft() - (shapescroll.getWidth() / 2))+((shape5.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape5.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop5);
            }
        });
        shape6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = (shape6.getLeft() - (shapescroll.getWidth() / 2))+((shape6.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape6.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop6);
            }
        });
        shape7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (shape7.getLeft() - (shapescroll.getWidth() / 2))+((shape7.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape7.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop7);
            }
        });
        shape8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (shape8.getLeft() - (shapescroll.getWidth() / 2))+((shape8.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape8.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop8);
            }
        });
        shape9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = (shape9.getLeft() - (shapescroll.getWidth() / 2))+((shape9.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape9.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop9);
            }
        });
        shape10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = (shape10.getLeft() - (shapescroll.getWidth() / 2))+((shape10.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape10.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop10);
            }
        });
        shape11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollX = (shape11.getLeft() - (shapescroll.getWidth() / 2))+((shape11.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape11.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape10.setBackgroundResource(0);
                shape12.setBackgroundResource(0);

                shape.setBackgroundResource(R.drawable.crop11);
            }
        });
        shape12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollX = (shape12.getLeft() - (shapescroll.getWidth() / 2))+((shape12.getWidth()/2));
                shapescroll.smoothScrollTo(scrollX, 0);

                shape12.setBackgroundResource(R.drawable.cropstickers);

                shape2.setBackgroundResource(0);
                shape3.setBackgroundResource(0);
                shape4.setBackgroundResource(0);
                shape5.setBackgroundResource(0);
                shape6.setBackgroundResource(0);
                shape7.setBackgroundResource(0);
                shape8.setBackgroundResource(0);
                shape9.setBackgroundResource(0);
                shape1.setBackgroundResource(0);
                shape11.setBackgroundResource(0);
                shape10.setBackgroundResource(0);


                shape.setBackgroundResource(R.drawable.crop12);
            }
        });

        // The on-screen back control goes through the same save prompt as the system back key.
        LinearLayout imageback = (LinearLayout)findViewById(R.id.imgback);
        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });



        // Done: does nothing unless Const.cropres is 1. The result comes from whichever view is
        // visible, checking the ratio view first, then free crop, and otherwise using the shape
        // mask. It is stored in Const.background_view when Const.getpicsts is 1 and in
        // Const.bmp_view otherwise.
        LinearLayout done = (LinearLayout) findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.cropres == 1) {

                    Const.tabsts = 0;
                    Const.okval = 1;
                    if (imageCropView.getVisibility() == View.VISIBLE) {

                        Bitmap bmnew = imageCropView.getCroppedImage();


                        // Using the bitmap's own height as the limit keeps portrait and square
                        // crops at their size, but shrinks landscape crops so the width equals the
                        // old height: 800x600 has ratio 1.33, so it becomes 600x450.
                        Bitmap prev = getResizedBitmap(bmnew, bmnew.getHeight());
                        if (Const.getpicsts == 1) {
                            Const.background_view = prev;
                            // The target photo view is also set to FIT_XY so the background fills
                            // it.
                            ColorsViewframe.mPhotoView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            Const.bmp_view = prev;
                        }

                    } else if(mCropImageView .getVisibility() == View.VISIBLE){
                        Bitmap bmnew = mCropImageView.getCroppedImage();


                        Bitmap prev = getResizedBitmap(bmnew, bmnew.getHeight());
                        if (Const.getpicsts == 1) {
                            Const.background_view = prev;
                            ColorsViewframe.mPhotoView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            Const.bmp_view = prev;
                        }


                    } else {
                        // Shape mode: both views are captured as drawn on screen, the photo with
                        // its touch transform and the shape overlay, and passed to imageshape,
                        // which removes the photo wherever the overlay is opaque.
                        mImageView.setDrawingCacheEnabled(true);
                        mImageView.buildDrawingCache();
                        Bitmap mask = mImageView.getDrawingCache();
                        Bitmap bmnew = Bitmap.createBitmap(mask, 0, 0, mask.getWidth(), mask.getHeight());
                        mImageView.destroyDrawingCache();
                        shape.setDrawingCacheEnabled(true);
                        shape.buildDrawingCache();
                        Bitmap orginalphoto = shape.getDrawingCache();
                        Bitmap bmnew1 = Bitmap.createBitmap(orginalphoto, 0, 0, orginalphoto.getWidth(), orginalphoto.getHeight());
                        shape.destroyDrawingCache();

                        imageshape(bmnew, bmnew1);

                    }
                    // When Const.imgsts is 0, the app restarts at MainActivity in a cleared task
                    // with the EXIT extra set; the two addFlags calls OR into one flag set. When
                    // imgsts is 1, the result goes straight into ColorsViewframe.mPhotoView and
                    // this screen closes.
                    if (Const.imgsts == 0) {
                        Const.tabsts = 0;

                        Intent intn = new Intent(Cropfr.this, MainActivity.class);
                        intn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NO_ANIMATION
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra(
                                "EXIT", true);
                        startActivity(intn);

                        Const.imgsts = 0;
                    } else if (Const.imgsts == 1) {

                        if (Const.getpicsts == 1) {
                            ColorsViewframe.mPhotoView.setScaleType(ImageView.ScaleType.FIT_XY);
                            ColorsViewframe.mPhotoView.setImageBitmap(Const.background_view);
                        } else {
                            ColorsViewframe.mPhotoView.setImageBitmap(Const.bmp_view);
                        }
                        finish();
                        Const.imgsts = 0;
                        Const.getpicsts = 0;
                    }

                    // Reset so the next crop session does not reuse this source URI; the result
                    // stays in Const.bmp_view or Const.background_view for the caller.
                    finish();
                    Const.cropres = 0;
                    Const.imguri = null;

                }


            }
        });
    }



    /**
     * Euclidean distance between the first two pointers; (0,0) and (30,40) give 50. The event must
     * carry at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * Sets the pivot point to the centre of the image view.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        x = x / 2;
        y = y / 2;

        // The finger average computed above is replaced here, so the pivot depends only on the
        // view size: a 400x300 view gives (200,150), using integer halves.
        x = mImageView.getWidth() / 2;
        y = mImageView.getHeight() / 2;

        point.set(x, y);
    }

    /**
     * Calculate the degree to be rotated by.
     *
     * @return Degrees
     */
    private float rotation(MotionEvent event) {
        // atan2 gives the angle of the line between the two pointers in -180..180 degrees; a
        // difference of (10,10) gives 45. A change that crosses the ±180 boundary comes out as,
        // say, 350 instead of -10, which turns the image to the same place.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Move callback that reads the focus delta and returns true without storing it.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            detector.getFocusDelta();
            return true;
        }
    }

    /**
     * Subtracts each rotation delta from mRotationDegrees, so the stored angle runs opposite to
     * the detector's sign.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Adds each shove delta in pixels to mAlpha and clamps it to 0..255; at 250, a delta of 10
     * stops at 255.
     */
    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 255)
                mAlpha = 255;
            else if (mAlpha < 0)
                mAlpha = 0;
            return true;
        }
    }

    /**
     * Multiplies the running scale by each pinch step and clamps it to 0.1..10; 8 times 1.5 would
     * give 12 and is held at 10.
     */
    private class ScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(android.view.ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    /**
     * super stores the view hierarchy state and the bundle is then cleared, so a recreated
     * activity restores nothing from it and rebuilds from the Const fields in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();

    }

    /**
     * Asks for storage read and camera access in one request under code 112.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, REQU_ACCOUNT);
    }


    /**
     * Builds a chooser over every activity that accepts ACTION_GET_CONTENT for images, one
     * explicit intent per activity. The system documents picker becomes the main entry when
     * present, otherwise the last match does; the rest are offered through EXTRA_INITIAL_INTENTS.
     * With no matching activity the list is empty and get(size - 1) throws
     * IndexOutOfBoundsException.
     */
    public Intent getPickImageChooserIntentgallery() {

        System.out.println("Bitmap12");
        Uri outputFileUri = getCaptureImageOutputUri();

        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();


        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(
                galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName,
                    res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            allIntents.add(intent);
        }

        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName()
                    .equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // The main intent is removed from the extras so it does not appear twice in the chooser.
        allIntents.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Select Source");

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                allIntents.toArray(new Parcelable[allIntents.size()]));
        System.out.println("Bitmap123");
        return chooserIntent;
    }

    /**
     * Same chooser pattern for camera apps. Each capture intent carries EXTRA_OUTPUT pointing at
     * the cache file, so the camera writes the photo there and getPickImageResultUri can return
     * that same URI.
     */
    public Intent getPickImageChooserIntent() {

        Uri outputFileUri = getCaptureImageOutputUri();

        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();

        Intent captureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> listCam = packageManager
                .queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName,
                    res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
            allIntents.add(intent);
        }



        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName()
                    .equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        allIntents.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                allIntents.toArray(new Parcelable[allIntents.size()]));

        return chooserIntent;
    }


    /**
     * A fixed file in the external cache directory; returns null when getExternalCacheDir has no
     * directory, as when shared storage is not mounted.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File getImage = getExternalCacheDir();
        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), " img.jpg"));
        }
        return outputFileUri;
    }

    /**
     * Any request code with RESULT_OK is treated as a picked picture. The URI is stored in Const,
     * cropres arms the done button and both chip bars are hidden. The URI goes straight to the
     * three views, asynchronously for CropImageView, without the 1.2 megapixel cap that getBitmap
     * applies in onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri imageUri = getPickImageResultUri(data);


            Const.cropres = 1;
            Const.imguri = imageUri;
            System.out.println("result" + Const.imguri);
            System.out.println("Bitmap1234");

            mainlayout.setVisibility(View.VISIBLE);
            cropshap.setVisibility(View.GONE);
            cropratio.setVisibility(View.GONE);

            System.out.println("Bitmap12");


            imageCropView.setImageURI(Const.imguri);
            mImageView.setImageURI(Const.imguri);
            mCropImageView.setImageUriAsync(Const.imguri);

        }


    }

    /**
     * Treats the result as a camera shot when there is no data URI or its action is
     * ACTION_IMAGE_CAPTURE, returning the cache file URI, which can be null; otherwise returns the
     * gallery's content URI.
     */
    public Uri getPickImageResultUri(Intent data) {


        boolean isCamera = true;

        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Cuts a shape out of the photo: the photo is scaled to the mask's size and drawn, then the
     * mask is drawn with DST_OUT, which keeps each photo pixel with its alpha multiplied by one
     * minus the mask's alpha. An opaque mask pixel removes the photo, a transparent one keeps it,
     * and half alpha leaves it about half visible.
     */
    private void imageshape(Bitmap photo, Bitmap orginalphoto) {

        // Scale the photo to the size of the mask

        Bitmap tempBitmap = Bitmap.createScaledBitmap(photo, orginalphoto.getWidth(), orginalphoto.getHeight(), true);
        // ARGB_8888 keeps the alpha channel the cut-out depends on.
        Bitmap b = Bitmap.createBitmap(tempBitmap.getWidth(), tempBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(b);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

// Set the porter duff xfermode on the paint, so the mask cuts the photo out

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

// The offset between the original photo and the mask

        float offset = 0;

// Draw our scale photo on the canvas
        canvas.drawBitmap(tempBitmap, 0, 0, null);

// Draw the mask on the canvas

        canvas.drawBitmap(orginalphoto, offset, offset, paint);

// Cleanup the paint

        paint.setXfermode(null);

        // The result goes to Const.background_view or Const.bmp_view, as in the done handler, and
        // mCroppedBitmap is given the same resize for imgsave; both follow getResizedBitmap's
        // rule, which narrows landscape results to the old height.
        if (Const.getpicsts == 1) {
            Const.background_view = b;
            Const.background_view = getResizedBitmap(Const.background_view, Const.background_view.getHeight());
            mCroppedBitmap = b;
            mCroppedBitmap = getResizedBitmap(mCroppedBitmap, mCroppedBitmap.getHeight());
        } else {
            Const.bmp_view = b;
            Const.bmp_view = getResizedBitmap(Const.bmp_view, Const.bmp_view.getHeight());
            mCroppedBitmap = b;
            mCroppedBitmap = getResizedBitmap(mCroppedBitmap, mCroppedBitmap.getHeight());

        }


    }

    /**
     * True when imageCropView's bitmap meets the requested size in at least one dimension, false
     * when it has no bitmap; a 500x300 bitmap checked against 400x400 passes on width alone.
     */
    private boolean isPossibleCrop(int width, int height) {
        Bitmap bitmap = imageCropView.getViewBitmap();
        if (bitmap == null) {
            return false;
        }

        if (bitmap.getWidth() >= width || bitmap.getHeight() >= height) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scales so the longer side equals maxSize, keeping the aspect ratio and enlarging when
     * needed: with maxSize 1000, 2000x1000 (ratio 2) becomes 1000x500 and 600x900 (ratio 0.67)
     * becomes 666x1000. A square counts as portrait and gets height maxSize, and the cast
     * truncates the short side.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float bitmapRatio = (float) width / (float) height;

        System.out.println("bitmapRatio" + bitmapRatio);
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Reads only the image bounds, treating the URI's path as a file path; returns 2 when the
     * picture is taller than wide and 1 otherwise, including when any exception is thrown.
     */
    private int getOrientation(Uri selectedImage) {
        int orientation = 1;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;

        try {
            File f = new File(selectedImage.getPath());
            String filePath = f.getAbsolutePath();

            BitmapFactory.decodeFile(filePath, o);

            if (o.outHeight > o.outWidth) {
                orientation = 2;
            }
        } catch (Exception e) {

        }

        return orientation;
    }

    /**
     * With no source image, back opens MainActivity without finishing this screen. Once imagesaved
     * is set, back simply finishes. Otherwise a dialog with Save, Don't save and Cancel decides.
     */
    @Override
    public void onBackPressed() {
        if (Const.imguri == null  && Const.bmp_view == null) {
            startActivity(new Intent(Cropfr.this,MainActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {

            if (imagesaved) {

                finish();
            } else {

                final   Dialog dialog = new Dialog(Cropfr.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit);
                TextView text=(TextView)dialog.findViewById(R.id.textView);
                text.setText("Save this image ?");
                text.setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(true);
                Button save = (Button) dialog.findViewById(R.id.button);
                Button dont_save = (Button) dialog.findViewById(R.id.button1);
                Button cancel = (Button) dialog.findViewById(R.id.button2);
                // Save runs imgsave, then closes; when Const.imgsts is not 1 it also returns to
                // MainActivity with Const.tabsts reset. finish only schedules the close, so
                // startActivity after it still runs.
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ( Const.imgsts == 1) {
                            imgsave();
                            dialog.cancel();
                            finish();
                        }else {
                            imgsave();
                            dialog.cancel();
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            Const.tabsts = 0;
                            Intent exi = new Intent(Cropfr.this,MainActivity.class);
                            startActivity(exi);
                        }

                    }
                });
                // Don't save drops Const.imguri and closes in the same two ways without writing a
                // file; Const.bmp_view is left as it was.
                dont_save.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Const.imgsts == 1) {
                            imagesaved = false;
                            dialog.cancel();
                            Const.imguri = null;
                            finish();
                        }else {
                            imagesaved = false;
                            dialog.cancel();
                            Const.imguri = null;
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            Const.tabsts = 0;
                            Intent exi = new Intent(Cropfr.this,MainActivity.class);
                            startActivity(exi);

                        }


                    }
                });
                // Cancel just closes the dialog and stays on this screen.
                cancel.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        dialog.cancel();


                    }
                });
                dialog.show();
            }


        }
    }

    /**
     * Two-pass decode that caps the picture near 1.2 megapixels. The first pass reads only the
     * size, the stream is reopened because that pass consumed it, and the second pass decodes.
     * Returns null on IOException.
     */
    private Bitmap getBitmap(Uri selectedImage)
    {
        InputStream input = null;
        Bitmap bitmap = null;

        try {
            input = getContentResolver().openInputStream(selectedImage);

            BitmapFactory.Options dbo = new BitmapFactory.Options();
            dbo.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, dbo);
            input.close();

            // Find the sample size that keeps the image below about 1.2 megapixels
            int resize = 1;
            // resize grows until width*height/resize² is at most 1.2M and is then stepped back by
            // one, so the sampled image stays above the cap. For 4000x3000 (12M) the loop stops at
            // 4 (0.75M), so 3 is used.
            while (dbo.outWidth * dbo.outHeight * (1/Math.pow(resize,2)) > 1200000)
            {
                resize = resize + 1;
            }

            Bitmap srcBitmap;
            input = getContentResolver().openInputStream(selectedImage);

            // The decoder rounds inSampleSize down to a power of two, so 3 decodes 4000x3000 as
            // 2000x1500. The exact scale then solves w*h = 1.2M at the same aspect: x = 1.333, y =
            // sqrt(1200000/1.333) ≈ 948.7, width = 2000*948.7/1500 ≈ 1264.9, giving 1264x948.
            if (resize > 1) {
                resize = resize - 1;
                BitmapFactory.Options optns = new BitmapFactory.Options();
                optns.inSampleSize = resize;
                srcBitmap = BitmapFactory.decodeStream(input, null, optns);
                int heightVal = srcBitmap.getHeight();
                int widthVal = srcBitmap.getWidth();
                double x = (double)widthVal / (double)heightVal;
                double y = Math.sqrt(1200000 / (x));
                double z = y / (double)heightVal;
                z = widthVal * z;
                bitmap = Bitmap.createScaledBitmap(srcBitmap, (int) z, (int) y, true);
                srcBitmap.recycle();
                srcBitmap = null;
                System.gc();
            } else {
                // Images already at or under the cap are decoded at full size.
                bitmap = BitmapFactory.decodeStream(input);
            }

            input.close();
            input = null;
        } catch (IOException io) {
            return null;
        }
        return bitmap;
    }

    /**
     * Saves the current result as a JPEG and returns its path, or null when the folder cannot be
     * made or the write fails. It first rebuilds the result from the visible view exactly as the
     * done handler does, which also updates the Const bitmaps.
     */
    public String imgsave() {

        if (imageCropView.getVisibility() == View.VISIBLE) {

            // In ratio and free modes the file gets the crop at full size while the Const field
            // gets the resized result; in shape mode imageshape has already stored the resized
            // cut-out in mCroppedBitmap.
            mCroppedBitmap = imageCropView.getCroppedImage();
            if (Const.getpicsts == 1) {
                Const.background_view = mCroppedBitmap;
                Const.background_view = getResizedBitmap(Const.background_view, Const.background_view.getHeight());
            } else {
                Const.bmp_view = mCroppedBitmap;
                Const.bmp_view = getResizedBitmap(Const.bmp_view, Const.bmp_view.getHeight());

            }

        } else if(mCropImageView.getVisibility() == View.VISIBLE){

            mCroppedBitmap = mCropImageView.getCroppedImage();
            if (Const.getpicsts == 1) {
                Const.background_view = mCroppedBitmap;
                Const.background_view = getResizedBitmap(Const.background_view, Const.background_view.getHeight());
            } else {
                Const.bmp_view = mCroppedBitmap;
                Const.bmp_view = getResizedBitmap(Const.bmp_view, Const.bmp_view.getHeight());
            }


        }else {

            mImageView.setDrawingCacheEnabled(true);
            mImageView.buildDrawingCache();
            Bitmap mask = mImageView.getDrawingCache();
            Bitmap bmnew = Bitmap.createBitmap(mask, 0, 0, mask.getWidth(), mask.getHeight());
            mImageView.destroyDrawingCache();
            shape.setDrawingCacheEnabled(true);
            shape.buildDrawingCache();
            Bitmap orginalphoto = shape.getDrawingCache();
            Bitmap bmnew1 = Bitmap.createBitmap(orginalphoto, 0, 0, orginalphoto.getWidth(), orginalphoto.getHeight());
            shape.destroyDrawingCache();
            imageshape(bmnew, bmnew1);
        }


        // The folder AppUtility.photodir under the external storage root is created on first use.
        String root = Environment
                .getExternalStorageDirectory().toString();

        File myDir = new File(root, AppUtility.photodir);

        if (!myDir.exists() && !myDir.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            return null;
        }

        // Names carry a timestamp with one-second resolution, so two saves within the same second
        // resolve to the same file and the second replaces the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = new File(myDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        Log.e("PATH", file.getAbsolutePath());
        try (FileOutputStream fOut = new FileOutputStream(file)) {

            // Quality is 100; a false return from compress becomes an IOException so it takes the
            // same null-return path as other write errors.
            if (!mCroppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut))
                throw new IOException("Could not write " + file);
            fOut.flush();
            fOut.close();
            Toast.makeText(getApplicationContext(), "Saved Successfully",
                    Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
            return null;
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
            return null;
        }
        filesavepath = file.getAbsolutePath();
        // The media scanner is told about the new file so gallery apps can list it; the callback
        // only logs.
        MediaScannerConnection.scanFile(this,
                new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });

        return file.getAbsolutePath();
    }


    /**
     * Requests finalization and a collection; the runtime treats both only as hints.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Empties the app's internal cache folder; deleteDir also removes the folder itself, and any
     * exception is absorbed here.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, children before their folder, and stops at the first failure by
     * returning false, which can leave the tree partly deleted. Returns false for null or a path
     * that does not exist. dir.list() can return null on an I/O error, and the exception that
     * follows is caught in deleteCache.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();

        } else
            return false;
    }

    // /////////intertial/////////////////

    private void loadIntAdd() {

        // Requests a fresh interstitial.
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");

    }

    /**
     * Shows the interstitial when loaded; otherwise starts a new load unless one is already
     * running.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {

            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Registers a listener for each requested native ad type on the shared builder, sets
     * start-muted video options, builds the loader and sends one request. Whichever type is
     * delivered is inflated, filled and placed in banerad, replacing its old content. Load
     * failures are ignored, and with both flags false nothing is requested.
     */
    private void refreshAdbaner(boolean requestAppInstallAds, boolean requestContentAds) {

        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }
        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.small_app_install, null);

                    populateAppInstallAdView1(ad, adView);


                    banerad.removeAllViews();
                    banerad.addView(adView);
                }

            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {

                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.smal_content, null);

                    populateContentAdView1(ad, adView);


                    banerad.removeAllViews();
                    banerad.addView(adView);
                }
            });
        }

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }


        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds an app-install ad: the headline, body and call-to-action views are registered with the
     * ad view and filled. Video ads use the media view and hide the image; other ads show the
     * first image, so they must carry at least one. setNativeAd comes last, after the asset views
     * are registered.
     */
    private void populateAppInstallAdView1(NativeAppInstallAd nativeAppInstallAd,
                                           NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();


        // The video end callback only defers to the default behaviour.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Show the media view for video ads, otherwise the first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());

        }


        adView.setNativeAd(nativeAppInstallAd);
    }



    /**
     * Same binding for content ads, except that the image is set only when the ad has one.
     */
    private void populateContentAdView1(NativeContentAd nativeContentAd,
                                        NativeContentAdView adView) {


        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * True only when both storage read and camera permissions are granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

}
