// Stand-in for skydoves ColorPickerPreference 1.x ColorPickerDialog: an AlertDialog.Builder
// whose view is a hue/brightness palette drawn in code; a touch picks the touched pixel's
// colour and refreshes the flag view, the positive button hands it to the ColorListener.
package com.skydoves.colorpickerpreference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerDialog {

    public static class Builder extends AlertDialog.Builder {

        private LinearLayout layout;
        private FlagView flagView;
        private ColorEnvelope colorEnvelope;

        public Builder(Context context, int theme) {
            super(context, theme);
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(new Palette(context));
            setView(layout);
        }

        /**
         * This stub ignores the name, so no colour is saved or restored; the library keeps the
         * picker's selection in preferences under this name.
         */
        public Builder setPreferenceName(String preferenceName) {
            return this;
        }

        public Builder setFlagView(FlagView flagView) {
            this.flagView = flagView;
            layout.addView(flagView, 0);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final ColorListener colorListener) {
            super.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (colorEnvelope != null) {
                        colorListener.onColorSelected(colorEnvelope);
                    }
                }
            });
            return this;
        }

        private class Palette extends View {

            private Bitmap bitmap;

            Palette(Context context) {
                super(context);
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int size = MeasureSpec.getSize(widthMeasureSpec);
                setMeasuredDimension(size, size * 2 / 3);
            }

            // hue from left to right; white at the top, full colour in the middle, black at the bottom
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (w <= 0 || h <= 0) {
                    return;
                }
                int[] pixels = new int[w * h];
                for (int x = 0; x < w; x++) {
                    int c = Color.HSVToColor(new float[]{360f * x / w, 1f, 1f});
                    for (int y = 0; y < h; y++) {
                        int r, g, b;
                        if (y < h / 2) {
                            float f = y / (h / 2f);
                            r = (int) (255 + (Color.red(c) - 255) * f);
                            g = (int) (255 + (Color.green(c) - 255) * f);
                            b = (int) (255 + (Color.blue(c) - 255) * f);
                        } else {
                            float f = (h - y) / (float) (h - h / 2);
                            r = (int) (Color.red(c) * f);
                            g = (int) (Color.green(c) * f);
                            b = (int) (Color.blue(c) * f);
                        }
                        pixels[y * w + x] = Color.rgb(r, g, b);
                    }
                }
                bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (bitmap == null) {
                    return false;
                }
                int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) event.getX()));
                int y = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) event.getY()));
                colorEnvelope = new ColorEnvelope(bitmap.getPixel(x, y));
                if (flagView != null) {
                    flagView.onRefresh(colorEnvelope);
                }
                return true;
            }
        }
    }
}
