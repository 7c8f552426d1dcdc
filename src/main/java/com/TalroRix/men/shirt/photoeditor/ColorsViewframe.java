/*
 * Shows the photo from Const.bmp_view and draws Const.frame_view as the frame view's background.
 * Both views are published statically so a crop screen can later replace the shown photo, which
 * CropfrTest checks.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class ColorsViewframe extends AppCompatActivity {

    public static ImageView mPhotoView, frame_img;
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_viewframe);
        mPhotoView = (ImageView) findViewById(R.id.photo);
        frame_img = (ImageView) findViewById(R.id.frame_img);

        mPhotoView.setImageBitmap(Const.bmp_view);
        frame_img.setBackground(new BitmapDrawable(getResources(), Const.frame_view));
    }
}
