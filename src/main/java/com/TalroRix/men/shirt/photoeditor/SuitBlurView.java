/*
 * Lets the user mask parts of a bitmap by hand or by colour, with pan, pinch-zoom and undo/redo.
 * The image bm is drawn first, and the mask clippedBitmap is drawn over it with DST_IN, so only
 * pixels where the mask has alpha stay visible. Brush strokes are built as Paths in bitmap
 * coordinates by the touch handlers and burned into the mask through the static newCanvas. Every
 * finished stroke pushes a full copy of the mask pixels onto stackChange, which undo, redo and
 * reset replay. The magic methods compare each pixel's original colour (saveBitmapData) to a
 * reference pixel, using the mask snapshot in lastBitmapData as their baseline.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class SuitBlurView extends View {
    /**
     * Mode 0 has no constant: it is the brush that clears the mask, while UNERASE_MODE paints it
     * back.
     */
    public static int UNERASE_MODE = 1, MAGIC_MODE = 2, MAGIC_MODE_RESTORE = 3,
            MOVING_MODE = 4;
    public static final float MAX_ZOOM = 4.0F;
    public static final float MIN_ZOOM = 1.0F;
    /**
     * These paths, the paints, newCanvas and mode are static, so building another view replaces
     * them for every instance.
     */
    public static Path mPath, mPathErase;
    public static int mode, screencapt = 6;
    public static int temp_mode;
    static Paint eraser, uneraser;
    static Canvas newCanvas;
    /**
     * bm is a mutable copy of the input image, and clippedBitmap is the mask the same size as it.
     * clippedBitmap1 keeps a second reference to that same mask object.
     */
    Bitmap bm, bm1, clippedBitmap, clippedBitmap1, magicPointer, bmframes;
    PointF DownPT = new PointF();
    public PointF drawingPoint, touchPoint;
    /**
     * scaleAll is the product of all pinch steps, kept between MIN_ZOOM and MAX_ZOOM. It also
     * divides the brush width.
     */
    private float scaleAll = 1, temp_y = 0, temp_x = 0;
    /**
     * Both arrays are row-major with width bmWidth. saveBitmapData holds the original image
     * colours, and lastBitmapData holds the mask as it was at the last snapshot.
     */
    int[] saveBitmapData, lastBitmapData;
    Matrix matrix = new Matrix(), matrix1 = new Matrix();
    PointF mid = new PointF();
    float oldDist = 1f;
    Matrix savedMatrix = new Matrix();
    public float scale = 1;
    /**
     * The threshold is a strict per-channel limit: a pixel matches only if its red, green and blue
     * each differ from the reference by less than it.
     */
    public int magicThreshold = 15, magicTouchRange = 200;
    public Context mContext;
    PointF start = new PointF();
    /**
     * Parallel lists: entry k of checkMirrorStep says whether step k also flipped bm horizontally.
     */
    ArrayList<Boolean> checkMirrorStep;
    ArrayList<int[]> stackChange;
    String TAG = "tri.dung";
    private float mX, mY, mX1 = 0, mY1 = 0;
    private int strokeWidth = 40;
    private int shadowWidth = 0;
    int viewWidth;
    int viewHeight;
    private Paint mBitmapPaint;
    private Paint mMaskPaint;
    int bmWidth;
    int bmHeight;
    private Paint circlePaint, circlePaintFill;
    /**
     * Vertical offset subtracted from brush touches so the stroke lands above the finger.
     */
    private int circleSpace = 0;
    /**
     * Index of the mask snapshot now shown. It stays -1 only until init pushes the first one.
     */
    int currentIndex = -1;
    /**
     * False only between a finished brush stroke and the next switch to a magic mode. switchMode
     * reads it to move the pointer to where that stroke ended.
     */
    private boolean is_from_init = false;

    private String filename;

    /**
     * 0 = no gesture, 1 = one finger down, 2 = two-finger pinch started.
     */
    int touchMode = 0;

    public SuitBlurView(Context context, Bitmap bitmap, int bitmapWidth, int bitmapHeight, int width, int height) {
        super(context);
        mContext = context;
        viewWidth = width;
        viewHeight = height;
        bmWidth = bitmapWidth;
        bmHeight = bitmapHeight;

        // A software layer makes the DST_IN pass in onDraw mask only this view's own pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bm1 = bitmap;

        // init reads viewWidth and viewHeight for centring, so they must be set first. bitmapWidth
        // and bitmapHeight must equal the bitmap's real size, because the arrays and the mask are
        // sized from them.
        init(bitmap, bitmapWidth, bitmapHeight);

        is_from_init = true;

    }
    /**
     * Clears any pending stroke and snapshots the mask, so a later magic operation measures its
     * changes from the current state.
     */
    public void switchMode(int mode) {
        SuitBlurView.mode = mode;
        resetPath();
        saveLastMaskData();

        if (SuitBlurView.mode == MAGIC_MODE || SuitBlurView.mode == MAGIC_MODE_RESTORE) {
            magicPointer = BitmapFactory.decodeResource(getResources(), R.drawable.magic_erase_pointer);
        } else if (SuitBlurView.mode == 0 || SuitBlurView.mode == UNERASE_MODE) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.color_select_icon);
            // The brush pointer is resized to the stroke width plus 5, e.g. 45×45 for the default
            // width of 40.
            magicPointer = Bitmap.createScaledBitmap(bitmap, strokeWidth + 5, strokeWidth + 5, false);
        }
        temp_mode = mode;

        Log.e("is_from_init", "" + is_from_init);
        // Brush and move modes never carry a stroke's end point over; only a magic mode entered
        // right after a stroke does.
        if (temp_mode == 0 || temp_mode == UNERASE_MODE || temp_mode == MOVING_MODE) {
            is_from_init = true;
        }
        if (!is_from_init) {
            Log.e("TAG", "switchMode if");
            mX1 = temp_x;
            mY1 = temp_y - circleSpace;

        }

        invalidate();
    }

    public int getMode() {
        return SuitBlurView.mode;
    }

    public void setMagicThreshold(int magicThreshold) {
        this.magicThreshold = magicThreshold;
    }

    public Bitmap save() {
        return saveDrawnBitmap();
    }

    /**
     * Sets the on-screen brush diameter. drawBitmap later divides it by the zoom before each
     * stroke is drawn.
     */
    public void setEraseOffset(int offset) {
        strokeWidth = offset;
        eraser.setStrokeWidth(offset);
        uneraser.setStrokeWidth(offset);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.color_select_icon);
        magicPointer = Bitmap.createScaledBitmap(bitmap, offset + 5, offset + 5, false);

        mPath.reset();
        resetPath();
        invalidate();
    }

    void init(Bitmap bitmap, int bitmapWidth, int bitmapHeight) {

        mPath = new Path();
        mPathErase = new Path();

        eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setAntiAlias(true);

        eraser.setFilterBitmap(true);
        eraser.setDither(true);
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(strokeWidth);
        eraser.setShadowLayer(shadowWidth, 0f, 0f, Color.BLACK);

        uneraser = new Paint();
        uneraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        uneraser.setAntiAlias(true);
        uneraser.setStyle(Paint.Style.STROKE);
        uneraser.setStrokeJoin(Paint.Join.ROUND);
        uneraser.setStrokeCap(Paint.Cap.ROUND);
        uneraser.setStrokeWidth(strokeWidth);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeWidth(8);

        circlePaintFill = new Paint();
        circlePaintFill.setAntiAlias(true);
        circlePaintFill.setColor(Color.BLACK);
        circlePaintFill.setStyle(Paint.Style.STROKE);
        circlePaintFill.setStrokeJoin(Paint.Join.ROUND);
        circlePaintFill.setStrokeCap(Paint.Cap.ROUND);
        circlePaintFill.setStrokeWidth(2);

        // Centres the image using integer division, e.g. a 1080×1920 view and a 1000×1500 bitmap
        // give a translation of (40, 210).
        matrix.postTranslate((viewWidth - bitmapWidth) / 2, (viewHeight - bitmapHeight) / 2);
        matrix1.postTranslate((viewWidth - bitmapWidth) / 2, (viewHeight - bitmapHeight) / 2);
        mBitmapPaint = new Paint();
        mBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mBitmapPaint.setAntiAlias(true);

        mMaskPaint = new Paint();
        mMaskPaint.setAntiAlias(true);

        bm1 = bitmap;
        bm = bm1;
        // The copy is ARGB_8888 and mutable, so a later flip or pixel read does not depend on the
        // caller's bitmap format.
        bm = bm.copy(Bitmap.Config.ARGB_8888, true);

        // The mask starts fully opaque white, which under DST_IN keeps the whole image visible.
        clippedBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        clippedBitmap1 = clippedBitmap;

        newCanvas = new Canvas(clippedBitmap);
        newCanvas.save();

        newCanvas.drawARGB(0xff, 0xff, 0xff, 0xff);

        // magic erase
        magicTouchRange = (bitmapWidth > bitmapHeight)?(bitmapHeight / 2):(bitmapWidth / 2);

        // Every per-pixel array below has one int per bitmap pixel, e.g. 500×400 gives 200,000
        // entries.
        int size = bitmapWidth * bitmapHeight;

        saveBitmapData = new int[size];
        bm.getPixels(saveBitmapData, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());

        lastBitmapData = new int[size];

        magicPointer = BitmapFactory.decodeResource(getResources(), R.drawable.color_select_icon);

        touchPoint = new PointF(bitmapWidth / 2, bitmapHeight / 2);
        drawingPoint = new PointF(bitmapWidth / 2, bitmapHeight / 2);
        mX1 = bitmapWidth / 2;
        mY1 = bitmapHeight / 2;

        // Snapshot index 0 is this untouched mask. Undo never goes below it, and reset returns to
        // it.
        saveLastMaskData();

        stackChange = new ArrayList<>();
        checkMirrorStep = new ArrayList<>();

        addToStack(false);

        filename = "img_" + String.format("%d.jpg", System.currentTimeMillis());
    }

    /**
     * Records the current mask as a new history step. Any redo steps past currentIndex are dropped
     * first, e.g. with 5 steps at index 2, entries 4 and 3 are removed before the new one becomes
     * index 3.
     */
    void addToStack(boolean flip) {
        Log.d("stackChange.size() " +stackChange.size(), "currentIndex: " + currentIndex);
        if (stackChange == null) return;
        for (int i = stackChange.size() - 1; i > currentIndex; i--) {
            stackChange.remove(i);
            checkMirrorStep.remove(i);
        }
        int[] pixelsCopy = new int[clippedBitmap.getWidth() * clippedBitmap.getHeight()];
        clippedBitmap.getPixels(pixelsCopy, 0, clippedBitmap.getWidth(), 0, 0, clippedBitmap.getWidth(), clippedBitmap.getHeight());
        stackChange.add(pixelsCopy);
        checkMirrorStep.add(flip);
        currentIndex = stackChange.size() - 1;
    }



    /**
     * Moves one step forward. If the step being entered was a flip, bm is mirrored again and
     * saveBitmapData refreshed, so magic colour lookups match the image.
     */
    public void redo() {
        Log.d(TAG, "Redo: " + saveBitmapData);
        resetPath();
        if (stackChange == null || stackChange.size() <= 0 || currentIndex >= stackChange.size() - 1)
            return;
        currentIndex++;
        if (checkMirrorStep.get(currentIndex)) {
            Matrix myMatrix = new Matrix();
            myMatrix.preScale(-1, 1);

            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), myMatrix, true);
            bm.getPixels(saveBitmapData, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        }
        clippedBitmap.setPixels(stackChange.get(currentIndex), 0, bmWidth, 0, 0, bmWidth, bmHeight);

        invalidate();
    }

    /**
     * Moves one step back. The flip flag of the step being left (currentIndex + 1) decides whether
     * bm is mirrored back.
     */
    public void undo() {
        Log.d(TAG, "Undo: " + saveBitmapData);
        resetPath();
        if (stackChange == null || stackChange.size() <= 0 || currentIndex <= 0)
            return;
        currentIndex--;
        if (checkMirrorStep.get(currentIndex + 1)) {
            Matrix myMatrix = new Matrix();
            myMatrix.preScale(-1, 1);

            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), myMatrix, true);
            bm.getPixels(saveBitmapData, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        }
        clippedBitmap.setPixels(stackChange.get(currentIndex), 0, bmWidth, 0, 0, bmWidth, bmHeight);
        invalidate();
    }

    public boolean checkUndoEnable() {
        return stackChange != null && stackChange.size() > 0 && currentIndex > 0;
    }

    public boolean checkRedoEnable() {
        return stackChange != null && stackChange.size() > 0 && currentIndex < stackChange.size() - 1;
    }

    /**
     * Burns the pending stroke paths into the mask and returns the mask. In mode 0 only mPath
     * holds points, and in UNERASE_MODE only mPathErase.
     */
    public Bitmap drawBitmap(Bitmap bitmap) {
        if (mode == 0 || mode == UNERASE_MODE) {
            if (mode == 0) {
                uneraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            } else {
                uneraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            }
            float temp = 1;
            // Paths are in bitmap coordinates, so the width is divided by the zoom, e.g. 40 at
            // scaleAll 2 gives 20 bitmap pixels, still 40 on screen. Below 1 there is no division.
            if (scaleAll > 1)
                temp = scaleAll;
            eraser.setStrokeWidth(strokeWidth / temp);
            uneraser.setStrokeWidth(strokeWidth / temp);
            circlePaint.setStrokeWidth(strokeWidth / temp);

            // CLEAR punches holes in the mask. SRC with the paint's default opaque colour fills
            // them back.
            newCanvas.drawPath(mPath, eraser);
            newCanvas.drawPath(mPathErase, uneraser);
        }

        return clippedBitmap;
    }

    /**
     * Builds the exported result at bm's size: image pixels keep alpha only where the mask has
     * alpha.
     */
    public Bitmap saveDrawnBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(
                bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        Canvas mCanvas = new Canvas(bitmap);
        mCanvas.save();

        mCanvas.drawBitmap(bm, 0, 0, p);

        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(clippedBitmap, 0, 0, p);

        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order matters: the image goes down first, then the DST_IN mask cuts it. drawBitmap
        // also commits the stroke in progress on each frame.
        canvas.drawBitmap(bm, matrix, mMaskPaint);
        canvas.drawBitmap(drawBitmap(bm), matrix, mBitmapPaint);

        if (Const.screen) {
            if (mode == MAGIC_MODE || mode == MAGIC_MODE_RESTORE || mode == 0
                    || mode == UNERASE_MODE) {
                // The pointer icon is centred on drawingPoint, which is in view coordinates and
                // not bitmap ones.
                canvas.drawBitmap(magicPointer, drawingPoint.x - magicPointer.getWidth() / 2, drawingPoint.y - magicPointer.getHeight() / 2, mMaskPaint);
            }
            if (mode == 0 || mode == UNERASE_MODE) {
                circlePaint.setColor(Color.RED);

            }
        }
    }

    public void setCircleSpace(int space) {
        this.circleSpace = space;
        invalidate();
    }

    /**
     * Reference colour comes from the original image at touchPoint. Visible mask pixels within
     * threshold of it are cleared. Pixels that were visible at the last snapshot, are now cleared
     * and fall outside the threshold are brought back, so repeated calls with a new point or
     * threshold undo earlier misses. Out-of-range points leave the mask unchanged.
     */
    public Bitmap magicEraseBitmap() {

        int w = clippedBitmap.getWidth();
        int h = clippedBitmap.getHeight();

        if (touchPoint == null) {
            return clippedBitmap;
        }

        int[] pixels = new int[clippedBitmap.getWidth() * clippedBitmap.getHeight()];
        clippedBitmap.getPixels(pixels, 0, clippedBitmap.getWidth(), 0, 0, clippedBitmap.getWidth(), clippedBitmap.getHeight());

        int px = (int) touchPoint.x;
        int py = (int) touchPoint.y;

        if (px >= w || px < 0 || py >= h || py < 0) {
            return clippedBitmap;
        }

        // Row-major index, e.g. w = 500 and a touch at (10, 3) give 3 * 500 + 10 = 1510.
        int i = py * w + px;
        int targetP = pixels[i];
        int r = (saveBitmapData[i] >> 16) & 0xFF;
        int g = (saveBitmapData[i] >> 8) & 0xFF;
        int b = (saveBitmapData[i]) & 0xFF;
        int threshold = magicThreshold;

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                i = y * w + x;
                int targetP1 = (pixels[i] >> 24) & 0xFF;
                int originP = (saveBitmapData[i] >> 24) & 0xFF;
                int r1 = (saveBitmapData[i] >> 16) & 0xFF;
                int g1 = (saveBitmapData[i] >> 8) & 0xFF;
                int b1 = (saveBitmapData[i]) & 0xFF;
                int targetP1_last = (lastBitmapData[i] >> 24) & 0xFF;

                // E.g. threshold 15 and reference red 200: original red 210 differs by 10 and
                // matches, while 215 differs by 15 and does not.
                if (targetP1 > 0 && Math.abs(r1 - r) < threshold
                        && Math.abs(g1 - g) < threshold
                        && Math.abs(b1 - b) < threshold) {
                    pixels[i] = 0;
                } else if ((targetP1_last > 0 && targetP1 == 0)
                        && (Math.abs(r1 - r) >= threshold
                        || Math.abs(g1 - g) >= threshold
                        || Math.abs(b1 - b) >= threshold)) {
                    // The restored value carries the original alpha and colour, and only its alpha
                    // matters to the DST_IN pass.
                    pixels[i] = (originP << 24) | (r1 << 16) | (g1 << 8) | b1;
                }
            }
        }

        clippedBitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return clippedBitmap;
    }

    /**
     * The mirror of magicEraseBitmap: cleared pixels whose original colour matches the reference
     * are restored. Pixels restored since the last snapshot that no longer match are cleared
     * again.
     */
    public Bitmap magicRestoreBitmap() {

        int w = clippedBitmap.getWidth();
        int h = clippedBitmap.getHeight();

        if (touchPoint == null) {
            return clippedBitmap;
        }

        int[] pixels = new int[clippedBitmap.getWidth() * clippedBitmap.getHeight()];
        clippedBitmap.getPixels(pixels, 0, clippedBitmap.getWidth(), 0, 0, clippedBitmap.getWidth(), clippedBitmap.getHeight());

        int px = (int) touchPoint.x;
        int py = (int) touchPoint.y;

        if (px >= w || px < 0 || py >= h || py < 0) {
            return clippedBitmap;
        }

        int i = py * w + px;
        int[] imgPixels = saveBitmapData;
        int r = (imgPixels[i] >> 16) & 0xFF;
        int g = (imgPixels[i] >> 8) & 0xFF;
        int b = (imgPixels[i]) & 0xFF;
        int threshold = magicThreshold;

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                i = y * w + x;
                int targetP1 = (pixels[i] >> 24) & 0xFF;
                int targetP1_last = (lastBitmapData[i] >> 24) & 0xFF;

                if (targetP1 == 0) {
                    int originP = (imgPixels[i] >> 24) & 0xFF;
                    int r1 = (imgPixels[i] >> 16) & 0xFF;
                    int g1 = (imgPixels[i] >> 8) & 0xFF;
                    int b1 = (imgPixels[i]) & 0xFF;

                    if (Math.abs(r1 - r) < threshold
                            && Math.abs(g1 - g) < threshold
                            && Math.abs(b1 - b) < threshold) {
                        pixels[i] = (originP << 24) | (r1 << 16) | (g1 << 8)
                                | b1;
                    }
                } else if (targetP1 > 0 && targetP1_last == 0) {
                    // This branch only handles pixels that were hidden at the snapshot and are
                    // visible now.
                    int originP = (saveBitmapData[i]);
                    int r1 = (saveBitmapData[i] >> 16) & 0xFF;
                    int g1 = (saveBitmapData[i] >> 8) & 0xFF;
                    int b1 = (saveBitmapData[i]) & 0xFF;

                    if (Math.abs(r1 - r) >= threshold
                            || Math.abs(g1 - g) >= threshold
                            || Math.abs(b1 - b) >= threshold) {
                        pixels[i] = 0;
                    }

                }
            }
        }

        clippedBitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return clippedBitmap;
    }

    /**
     * Sets the baseline the magic methods compare against. It is called on mode switches, in init,
     * and when a magic touch ends.
     */
    public void saveLastMaskData() {
        clippedBitmap.getPixels(lastBitmapData, 0, clippedBitmap.getWidth(), 0,
                0, clippedBitmap.getWidth(), clippedBitmap.getHeight());
    }

    public void resetPath() {
        mPath.reset();
        mPathErase.reset();
    }

    /**
     * Jumps back to the first snapshot without deleting later entries, so redo can walk forward
     * through them again.
     */
    public void reset() {
        Log.d(TAG, "reset: " + String.valueOf(stackChange.get(currentIndex)));
        Log.d(TAG, "reset: " + stackChange.size());
        resetPath();
        currentIndex = 0;
        Matrix myMatrix = new Matrix();
        myMatrix.preScale(-1, 1);

        clippedBitmap = clippedBitmap1;
        clippedBitmap.setPixels(stackChange.get(0), 0, bmWidth, 0, 0, bmWidth, bmHeight);

        invalidate();
    }

    public void invalidateView() {
        invalidate();
    }

    /**
     * Starts a fresh stroke in the path for the current brush, remembering the point for
     * smoothing.
     */
    private void touch_start(float x, float y) {
        mPath.reset();
        mPathErase.reset();
        if (mode == 0) {
            mPath.moveTo(x, y);
        } else {
            mPathErase.moveTo(x, y);
        }

        mX = x;
        mY = y;

    }

    /**
     * Moves under 4 pixels on both axes are ignored. Otherwise a quadratic segment uses the last
     * point as control and the midpoint as end, e.g. from (0,0) to (10,0) it ends at (5,0).
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= 4 || dy >= 4) {
            if (mode == 0) {
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            } else {
                mPathErase.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            }
            mX = x;
            mY = y;
        }

    }

    /**
     * Closes the stroke to the last recorded point, which the smoothing had only reached halfway.
     */
    private void touch_up() {
        if (mode == 0) {
            mPath.lineTo(mX, mY);
        } else {
            mPathErase.lineTo(mX, mY);
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        float x = event.getX();
        float y = event.getY();

        // Brush strokes are shifted up by circleSpace so the finger does not cover them.
        if (mode == 0 || mode == UNERASE_MODE) {
            y = y - circleSpace;
        }
        if (!is_from_init) {
            mX1 = x;
            mY1 = y;
        }
        if (mode == MAGIC_MODE || mode == MAGIC_MODE_RESTORE || mode == 0
                || mode == UNERASE_MODE) {
            mX1 = x;
            mY1 = y;
            // drawingPoint stays in view coordinates for drawing the pointer icon.
            drawingPoint.x = x;
            drawingPoint.y = y;
        }

        // map the touch point into bitmap coordinates
        if (mode != MOVING_MODE) {
            // Inverts the display matrix: its translation comes from mapping an empty rect at the
            // origin, then the scale is divided out. E.g. translation (100, 50) and scale 2 turn a
            // touch at (300, 250) into bitmap point (100, 100). MOVING_MODE keeps raw coordinates
            // for panning.
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);

            float scaleX = matrixValues[Matrix.MSCALE_X];

            RectF drawableRect = new RectF();
            matrix.mapRect(drawableRect);

            x = (x - drawableRect.left) / scaleX;
            y = (y - drawableRect.top) / scaleX;
        }

        // Raw event coordinates drive panning, pinch and the stored start points; the mapped x and
        // y drive strokes and touchPoint.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                touchMode = 1;
                if (mode == 0 || mode == UNERASE_MODE) {
                    touch_start(x, y);
                } else {
                    if (mode == MOVING_MODE) {
                        DownPT.x = event.getX();
                        DownPT.y = event.getY();
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pinch scales around the finger midpoint. oldDist is updated each time, so every
                // step applies only the change since the last one.
                if (touchMode == 2 && mode == MOVING_MODE) {
                    float newDist = spacing(event);
                    if (newDist > 20f) {
                        scale = newDist / oldDist;
                        // Clamping keeps the total zoom within [1, 4], e.g. scaleAll 3 with a
                        // ratio of 1.5 becomes a step of 4/3, giving exactly 4.
                        if (scale * scaleAll > MAX_ZOOM) {
                            scale = MAX_ZOOM / scaleAll;
                        }
                        if (scale * scaleAll < MIN_ZOOM) {
                            scale = MIN_ZOOM / scaleAll;
                        }
                        scaleAll = scaleAll * scale;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                        oldDist = newDist;
                    }
                } else {
                    if (mode == 0 || mode == UNERASE_MODE) {
                        touch_move(x, y);
                    } else {
                        if (mode == MOVING_MODE) {
                            PointF newPoint = new PointF(event.getX() - DownPT.x, event.getY() - DownPT.y);
                            matrix.postTranslate(newPoint.x, newPoint.y);
                            DownPT.x = event.getX();
                            DownPT.y = event.getY();
                        } else if (mode == MAGIC_MODE || mode == MAGIC_MODE_RESTORE) {
                            touchPoint.x = x;
                            touchPoint.y = y;
                        }

                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The stroke is committed to the mask before the snapshot is taken, so the history
                // holds the finished stroke.
                if (mode == 0 || mode == UNERASE_MODE) {
                    touch_up();
                    drawBitmap(bm);
                    // Remembers where the stroke ended so a following switch to a magic mode can
                    // place the pointer there.
                    is_from_init = false;
                    temp_x = event.getX();
                    temp_y = event.getY();
                    Log.d(TAG, "add to stack");
                    addToStack(false);

                } else if (mode == MAGIC_MODE || mode == MAGIC_MODE_RESTORE) {
                    touchPoint.x = x;
                    touchPoint.y = y;
                    is_from_init = true;
                    saveLastMaskData();
                }
                ((SuitBlur) mContext).updateUndoButton();
                ((SuitBlur) mContext).updateRedoButton();
                // The context must be a SuitBlur, or the casts above throw. The paths are cleared
                // after invalidate, so the next frame draws no stroke twice.
                invalidate();
                resetPath();
                break;
            // A pinch counts only when the fingers start more than 5 pixels apart, which also
            // keeps the first zoom ratio from dividing by a near-zero distance.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    touchMode = 2;
                    Log.d(TAG, "mode=ZOOM");
                }
                break;
            // Lifting any finger ends the pinch, and further moves are treated as a one-finger
            // gesture.
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == 2) {
                    if (mode == MOVING_MODE) {
                        Log.d(TAG, "ACTION_POINTER_UP");
                    }
                }
                touchMode = 0;
                Log.d(TAG, "mode=NONE");
                break;

        }
        return true;
    }

    /**
     * Distance between the first two pointers; the event must carry at least two.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the midpoint of the first two pointers into the given point, which is used as the
     * zoom centre.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        point.set(x, y);
    }

}
