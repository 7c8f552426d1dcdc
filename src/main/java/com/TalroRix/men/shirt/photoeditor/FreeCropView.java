/*
 * Lets the user trace a freehand outline over a bitmap and then pinch to scale the view. While
 * drawing is true, ACTION_MOVE events inside the image bounds are collected into the static points
 * list. The outline closes when a move comes back near the first point, or when the finger lifts
 * after more than 12 points. Once it is closed, moves drive the scale gesture instead. onDraw
 * rebuilds a dashed, shadowed path from points on every redraw, and resetPath returns the view to
 * drawing mode.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FreeCropView extends View implements View.OnTouchListener {

    int strokeStep = 2;

    boolean booleanValue = false;
    boolean hasFirstPoint = false;
    boolean drawing = true;
    Point firstPoint = null;
    Point lastPoint = null;
    /**
     * Static, so other classes can read the traced outline; each new instance replaces it with an
     * empty list.
     */
    public static List<Point> points;
    Paint defaultPaint = new Paint();
    public static boolean finishPath() {
        return true;
    }

    private Bitmap clippedBitmap,clippedBitmap1;
     Path path;
    private Paint paint;
    /**
     * Also static, so the bitmap of the most recently constructed view is the one every instance
     * draws.
     */
    static Bitmap sourceBitmap;

    private float scale = 1f;

    Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    int img_width;
    int img_height;
    int screen_width;
    int screen_height;
    int width_space;
    int height_space;
   Context context;
    ViewGroup.LayoutParams layout;

    public FreeCropView(Context context, Bitmap bitmap) {
        super(context);

        sourceBitmap = bitmap;
        img_width = sourceBitmap.getWidth();
        img_height = sourceBitmap.getHeight();

        System.out.println("img_width"+img_width+"img_height"+img_height);

        DisplayMetrics displaymetrics = this.getResources().getDisplayMetrics();

        screen_width = displaymetrics.widthPixels;
        screen_height = displaymetrics.heightPixels;

        // The spaces are only set when the image fits the screen and otherwise stay 0; for example
        // a 1080-wide screen and an 800-wide image give width_space 280.
        if (img_width <= screen_width) {
            width_space = screen_width - img_width;
        }
        if (img_height <= screen_height) {

            height_space = screen_height - img_height;

        }

        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);

        // Dashes of 10 px with 20 px gaps, starting 5 px into the pattern.
        paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 5));

        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Shadow layers on non-text drawing need a software layer on hardware-accelerated
            // views, so the layer type is switched before setShadowLayer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        }
        paint.setShadowLayer(5.5f, 6.0f, 6.0f,
                0x80000000);

        layout = new ViewGroup.LayoutParams(sourceBitmap.getWidth(),
                sourceBitmap.getHeight());

        this.setOnTouchListener(this);
        points = new ArrayList<>();
        hasFirstPoint = false;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

    }

    /**
     * True when point lies strictly within 3 px of points on both axes, and only once at least 10
     * points are collected, so a stroke cannot close itself right at its start. In onTouch the
     * first argument is the stored first point and the second is the new touch.
     */
    private boolean isNearPoint(Point point, Point points) {
        return points.x - 3 < point.x && point.x < points.x + 3 &&
                points.y - 3 < point.y && point.y < points.y + 3
                && this.points.size() >= 10;
    }

        public boolean getBooleanValue() {
            return booleanValue;
        }

    @Override
    public void onDraw(Canvas canvas) {

        // original image
        clippedBitmap1 = sourceBitmap;

        Bitmap mbmp= BitmapFactory.decodeResource(getResources(), R.drawable.bg_transparent_dark);
        int mmBmpWidth = mbmp.getWidth();
        int mmBmpHeight = mbmp.getHeight();


        Log.d("matrix: " + matrix, "matrix: " + matrix);

        // The background is drawn before scaling, so only the source image and the outline follow
        // the zoom.
        canvas.drawBitmap(mbmp,0.0F,0.0F,null);
        canvas.scale(scale, scale);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);


        //draw path
        path = new Path();
        Integer flag = 1;
        // Points are read in steps of two: the first read point starts the path, each later pair
        // (i, i+1) forms a quadratic curve, and a trailing unpaired point gets a straight line.
        // For example five points give moveTo p0, quadTo p2 to p3 and lineTo p4, so p1 is not
        // drawn.
        for (int i = 0; i < points.size(); i += 2) {
            Point point = points.get(i);
            if (flag != null) {
                path.moveTo(point.x, point.y);
                flag = null;
            }
            else if (i < points.size() - 1) {
                Point next = points.get(i + 1);
                path.quadTo(point.x, point.y, next.x, next.y);
            }
            else {
                lastPoint = points.get(i);
                path.lineTo(point.x, point.y);
            }

        }

        canvas.drawPath(path, paint);
        Log.d("path: " + path, "path: " + path);
    }

    public void resetPath() {
        if (path != null)
            path.reset();
        path = null;
        // Clears the shared list in place, so any other holder of the same reference also sees it
        // empty.
        points.clear();
        drawing = true;
        hasFirstPoint = false;
        // Resets the scale to 1x and returns to drawing mode, so the next touch starts a new
        // outline.
        scale = 1f;
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Point point = new Point();

        point.x = (int) event.getX();
        point.y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (drawing) {
                if (hasFirstPoint) {
                    // Closing adds the first point again so the outline ends where it began, then
                    // stops collecting points.
                    if (isNearPoint(firstPoint, point)) {
                        // piece is finished
                        points.add(firstPoint);

                        drawing = false;
                        finishPath();
                    } else {
                        // Only coordinates within the unscaled image size are kept; touches beyond
                        // the bitmap's right or bottom edge are dropped.
                        if (point.x<=img_width && point.y<=img_height) {
                            points.add(point);
                        }

                    }
                } else {
                    if (point.x<=img_width && point.y<=img_height) {
                        points.add(point);
                    }

                }
                // The first move sets firstPoint even if it lay outside the image and was not
                // added to the list.
                if (!hasFirstPoint) {
                    firstPoint = point;
                    hasFirstPoint = true;
                }
            }
            else {
                // After the outline closes, move events go to the pinch detector instead of the
                // outline.
                scaleDetector.onTouchEvent(event);
            }
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastPoint = point;
            if(drawing) {
                // Lifting the finger only closes outlines of more than 12 points; shorter traces
                // stay open and collecting resumes on the next move.
                if (points.size() > 12) {
                    // close the piece back to the start point unless the end already touches it
                    if (!isNearPoint(firstPoint, lastPoint)) {
                        drawing = false;
                        points.add(firstPoint);
                        finishPath();
                    }
                }
            }
        }
        return true;
    }

    private class ScaleListener
            extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scale *= detector.getScaleFactor();
            // Clamped to the range 0.05 to 5; for example a scale of 4 times a factor of 1.5 gives
            // 6, which is stored as 5.
            scale = Math.max(0.05f, Math.min(scale, 5.0f));

            invalidate();
            return true;
        }
    }


}
