// Stand-in for Android-Image-Cropper (edmodo) CropImageView: an ImageView whose crop window
// starts as the whole image and is set by a drag across the view; rotateImage turns the image.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The stub extends ImageView and draws the crop window itself, unlike the library's CropImageView,
 * which is a FrameLayout holding a separate image view and crop overlay view.
 */
public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private Rect window;
    private float downX, downY;
    private final Paint paint = new Paint();

    {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        window = null;
        super.setImageBitmap(bm);
    }

    public void setImageUriAsync(Uri uri) {
        try {
            // The stub opens and decodes the image on the calling thread before returning, unlike
            // the library's setImageUriAsync, which loads it on a background task.
            InputStream input = getContext().getContentResolver().openInputStream(uri);
            Bitmap bm = BitmapFactory.decodeStream(input);
            input.close();
            setImageBitmap(bm);
        } catch (IOException e) {
            setImageBitmap(null);
        }
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null || window == null) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, window.left, window.top, window.width(), window.height());
    }

    // bitmap pixels -> view coordinates, as the ImageView draws its drawable
    private Matrix bitmapToView() {
        Rect bounds = getDrawable().getBounds();
        Matrix matrix = new Matrix();
        matrix.setScale((float) bounds.width() / bitmap.getWidth(), (float) bounds.height() / bitmap.getHeight());
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 10 || Math.abs(event.getY() - downY) < 10) {
                    return true;
                }
                Matrix inverse = new Matrix();
                bitmapToView().invert(inverse);
                float[] points = {downX, downY, event.getX(), event.getY()};
                inverse.mapPoints(points);
                Rect rect = new Rect(Math.round(Math.min(points[0], points[2])), Math.round(Math.min(points[1], points[3])),
                        Math.round(Math.max(points[0], points[2])), Math.round(Math.max(points[1], points[3])));
                if (rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) && !rect.isEmpty()) {
                    window = rect;
                    invalidate();
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window != null) {
            RectF rect = new RectF(window);
            bitmapToView().mapRect(rect);
            canvas.drawRect(rect, paint);
        }
    }
}
