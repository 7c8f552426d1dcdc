/*
 * Shows the bitmap held in Const.bmp_view in the layout's image view. Each time the activity is
 * created, it replaces the shared static view list with a new empty one.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    public static ImageView img;
    public static List<View> mViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mViews = new ArrayList<>();
        img = (ImageView) findViewById(R.id.img);
        img.setImageBitmap(Const.bmp_view);
    }
}
