/*
 * Edits a scaled copy of Const.mBitmap in a SuitBlurView, with Const.frame laid over it, and then
 * passes the merged result on. After layout, a posted runnable scales the bitmap to fit
 * eraselayout, builds the edit view and stacks the frame image above it at the same size and
 * position. Mode buttons, a threshold slider, and undo, redo and reset all act on that one view,
 * and the buttons are re-enabled from its history after every change to that history. Done draws
 * the frame onto the saved bitmap, stores the result in Const.bmp_view and opens ColorsView.
 */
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
import android.widget.SeekBar;

public class SuitErase extends AppCompatActivity implements SuitBlur {

    FrameLayout eraselayout;
    /**
     * Created only inside the runnable posted below, so it stays null until eraselayout has been
     * laid out.
     */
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
        Button reset = (Button) findViewById(R.id.reset);
        Button help = (Button) findViewById(R.id.help);
        SeekBar threshold = (SeekBar) findViewById(R.id.threshold);
        // The first button passes 0 as a literal, and 0 is also the mode set when the view is
        // created.
        modeButton(R.id.erase, 0);
        modeButton(R.id.restore, SuitBlurView.UNERASE_MODE);
        modeButton(R.id.magic, SuitBlurView.MAGIC_MODE);
        modeButton(R.id.magicrestore, SuitBlurView.MAGIC_MODE_RESTORE);
        modeButton(R.id.move, SuitBlurView.MOVING_MODE);

        // Posting waits until eraselayout has been measured; before layout, getWidth and getHeight
        // return 0, which would give a zero scale.
        eraselayout.post(new Runnable() {
            @Override
            public void run() {
                // Uses the smaller of the two ratios so the whole bitmap fits inside the layout.
                // For example, a 1000x800 layout and a 2000x1000 bitmap give min(0.5, 0.8) = 0.5,
                // so the copy is 1000x500.
                float scale = Math.min((float) eraselayout.getWidth() / Const.mBitmap.getWidth(),
                        (float) eraselayout.getHeight() / Const.mBitmap.getHeight());
                int w = (int) (Const.mBitmap.getWidth() * scale);
                int h = (int) (Const.mBitmap.getHeight() * scale);
                Bitmap bitmap = Bitmap.createScaledBitmap(Const.mBitmap, w, h, true);
                suitBlurView = new SuitBlurView(SuitErase.this, bitmap, w, h, w, h);
                suitBlurView.switchMode(0);
                // The edit view is added before the frame image, so the frame is drawn on top.
                // Both use the same w by h size and centre gravity, so they line up pixel for
                // pixel.
                eraselayout.addView(suitBlurView, new FrameLayout.LayoutParams(w, h, Gravity.CENTER));

                ImageView suit = new ImageView(SuitErase.this);
                // FIT_XY stretches the frame to exactly w by h, so it covers the edit view even
                // when the frame's aspect ratio differs.
                suit.setScaleType(ImageView.ScaleType.FIT_XY);
                suit.setImageBitmap(Const.frame);
                eraselayout.addView(suit, new FrameLayout.LayoutParams(w, h, Gravity.CENTER));

                // Sets the buttons' initial enabled state as soon as the view exists.
                updateUndoButton();
                updateRedoButton();
            }
        });

        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are refreshed after every undo or redo, because a change on one
                // side of the history can enable or disable the other.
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

        threshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every slider move stores the new threshold. In either magic mode, that mode's
                // pass is then re-run over the bitmap before the redraw; in any other mode, only
                // the stored value changes.
                suitBlurView.setMagicThreshold(progress);
                if (suitBlurView.getMode() == SuitBlurView.MAGIC_MODE) {
                    suitBlurView.magicEraseBitmap();
                } else if (suitBlurView.getMode() == SuitBlurView.MAGIC_MODE_RESTORE) {
                    suitBlurView.magicRestoreBitmap();
                }
                suitBlurView.invalidateView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset changes the history, so both buttons are refreshed afterwards.
                suitBlurView.reset();
                updateUndoButton();
                updateRedoButton();
            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SuitErase.this, Erasehelp.class));
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame is drawn straight into the bitmap that save returns, so that bitmap
                // must be mutable for Canvas. A null source rect draws the whole frame, stretched
                // to the bitmap's full bounds.
                Bitmap bitmap = suitBlurView.save();
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(Const.frame, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
                // The merged bitmap is placed in the shared static before ColorsView is started.
                Const.bmp_view = bitmap;
                startActivity(new Intent(SuitErase.this, ColorsView.class));
            }
        });
    }

    /**
     * Binds one button id to one SuitBlurView mode; mode is declared final so the anonymous
     * listener can capture it.
     */
    void modeButton(int id, final int mode) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suitBlurView.switchMode(mode);
            }
        });
    }

    /**
     * Enables undo according to checkUndoEnable. It is called after layout and after every history
     * change.
     */
    @Override
    public void updateUndoButton() {
        undo.setEnabled(suitBlurView.checkUndoEnable());
    }

    @Override
    public void updateRedoButton() {
        redo.setEnabled(suitBlurView.checkRedoEnable());
    }
}
