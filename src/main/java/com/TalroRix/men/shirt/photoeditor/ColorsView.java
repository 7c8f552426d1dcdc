/*
 * Builds an editing screen from bitmaps left in Const: a background, the photo, and an optional
 * pending sticker centred in the photo's parent layout. Its views, bars, seek bars and list of
 * added views sit in static fields, so other classes can reach them once the activity exists. The
 * crop and bubble tests use these fields to find the photo view, its layer and mViews.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class ColorsView extends AppCompatActivity {

    /**
     * Views added on top of the photo layer. onCreate replaces the list, so it only tracks views
     * from the most recent instance.
     */
    public static List<View> mViews;
    public static ImageView mBackgroundView, mPhotoView, bglock;
    public static LinearLayout mBgLockBar, mBlurBar, mFadeBar, mImgFadeBar;
    public static SeekBar blur, barimgOpacity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_view);
        // This list is created before the sticker branch below, which adds to it.
        mViews = new ArrayList<>();
        mBackgroundView = (ImageView) findViewById(R.id.background);
        mPhotoView = (ImageView) findViewById(R.id.photo);
        mBgLockBar = (LinearLayout) findViewById(R.id.bglockbar);
        bglock = (ImageView) findViewById(R.id.bglock);
        mBlurBar = (LinearLayout) findViewById(R.id.blurbar);
        mFadeBar = (LinearLayout) findViewById(R.id.fadebar);
        mImgFadeBar = (LinearLayout) findViewById(R.id.imgfadebar);
        blur = (SeekBar) findViewById(R.id.blur);
        barimgOpacity = (SeekBar) findViewById(R.id.barimgOpacity);

        mBackgroundView.setImageBitmap(Const.background_view);
        mPhotoView.setImageBitmap(Const.bmp_view);

        // The sticker is added as a WRAP_CONTENT child centred in the photo's parent FrameLayout
        // and recorded in mViews.
        if (Const.stickerbmp != null) {
            ImageView sticker = new ImageView(this);
            sticker.setImageBitmap(Const.stickerbmp);
            ((ViewGroup) mPhotoView.getParent()).addView(sticker, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mViews.add(sticker);
            // Clears the pending sticker so a later onCreate does not add the same bitmap again.
            Const.stickerbmp = null;
        }
    }
}
