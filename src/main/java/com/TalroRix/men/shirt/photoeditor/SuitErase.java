package com.TalroRix.men.shirt.photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SuitErase extends AppCompatActivity implements SuitBlur {

    FrameLayout eraselayout;
    SuitBlurView suitBlurView;
    Button undo, redo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_erase);
        eraselayout = (FrameLayout) findViewById(R.id.eraselayout);
        undo = (Button) findViewById(R.id.undo);
        redo = (Button) findViewById(R.id.redo);
        Button done = (Button) findViewById(R.id.done);

        eraselayout.post(new Runnable() {
            @Override
            public void run() {
                float scale = Math.min((float) eraselayout.getWidth() / Const.mBitmap.getWidth(),
                        (float) eraselayout.getHeight() / Const.mBitmap.getHeight());
                int w = (int) (Const.mBitmap.getWidth() * scale);
                int h = (int) (Const.mBitmap.getHeight() * scale);
                Bitmap bitmap = Bitmap.createScaledBitmap(Const.mBitmap, w, h, true);
                suitBlurView = new SuitBlurView(SuitErase.this, bitmap, w, h, w, h);
                eraselayout.addView(suitBlurView, new FrameLayout.LayoutParams(w, h, Gravity.CENTER));

                ImageView suit = new ImageView(SuitErase.this);
                suit.setScaleType(ImageView.ScaleType.FIT_XY);
                suit.setImageBitmap(Const.frame);
                eraselayout.addView(suit, new FrameLayout.LayoutParams(w, h, Gravity.CENTER));

                updateUndoButton();
                updateRedoButton();
            }
        });

        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suitBlurView.undo();
                updateUndoButton();
                updateRedoButton();
            }
        });

        redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suitBlurView.redo();
                updateUndoButton();
                updateRedoButton();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = suitBlurView.save();
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(Const.frame, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
                Const.bmp_view = bitmap;
                startActivity(new Intent(SuitErase.this, ColorsView.class));
            }
        });
    }

    @Override
    public void updateUndoButton() {
        undo.setEnabled(suitBlurView.checkUndoEnable());
    }

    @Override
    public void updateRedoButton() {
        redo.setEnabled(suitBlurView.checkRedoEnable());
    }
}
