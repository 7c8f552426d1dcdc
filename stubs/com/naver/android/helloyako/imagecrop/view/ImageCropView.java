// Stand-in for helloyako ImageCropView: an ImageView that crops the largest centred part of
// its image with the set aspect ratio (the whole image when none is set), and shows that part.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImageCropView extends ImageView {

    private Bitmap bitmap;
    private int ratioWidth, ratioHeight;

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(getCroppedImage());
    }

    @Override
    public void setImageURI(Uri uri) {
        try {
            InputStream input = getContext().getContentResolver().openInputStream(uri);
            Bitmap bm = BitmapFactory.decodeStream(input);
            input.close();
            setImageBitmap(bm);
        } catch (IOException e) {
            setImageBitmap(null);
        }
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        super.setImageBitmap(getCroppedImage());
    }

    public Bitmap getViewBitmap() {
        return bitmap;
    }

    /**
     * In this stub the crop is always the centred region, because the stub has no pan or zoom; the
     * library crops the region the user has moved and zoomed to.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || ratioWidth <= 0 || ratioHeight <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = Math.max(1, Math.min(w, h * ratioWidth / ratioHeight));
        int ch = Math.max(1, Math.min(h, w * ratioHeight / ratioWidth));
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
