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

    public static List<View> mViews;
    public static ImageView mDagImage, mDagImg1, bglock;
    public static LinearLayout mDagbglock, mDagblurbar, mDagfadebar, mDagimgfadebar;
    public static SeekBar blur, barimgOpacity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_view);
        mViews = new ArrayList<>();
        mDagImage = (ImageView) findViewById(R.id.mDagImage);
        mDagImg1 = (ImageView) findViewById(R.id.mDagImg1);
        mDagbglock = (LinearLayout) findViewById(R.id.mDagbglock);
        bglock = (ImageView) findViewById(R.id.bglock);
        mDagblurbar = (LinearLayout) findViewById(R.id.mDagblurbar);
        mDagfadebar = (LinearLayout) findViewById(R.id.mDagfadebar);
        mDagimgfadebar = (LinearLayout) findViewById(R.id.mDagimgfadebar);
        blur = (SeekBar) findViewById(R.id.blur);
        barimgOpacity = (SeekBar) findViewById(R.id.barimgOpacity);

        mDagImage.setImageBitmap(Const.background_view);
        mDagImg1.setImageBitmap(Const.bmp_view);

        if (Const.stickerbmp != null) {
            ImageView sticker = new ImageView(this);
            sticker.setImageBitmap(Const.stickerbmp);
            ((ViewGroup) mDagImg1.getParent()).addView(sticker, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mViews.add(sticker);
            Const.stickerbmp = null;
        }
    }
}
