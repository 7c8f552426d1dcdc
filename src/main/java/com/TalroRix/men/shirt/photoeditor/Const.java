/*
 * Holds app-wide mutable state as public static fields: bitmaps passed between editing screens,
 * counters, tab positions, flags and text settings. Any class can read or overwrite them, so
 * values last for the life of the process and the last writer wins, with no synchronization here.
 * Only mBitmap has accessors, and they simply read or replace that single stored bitmap.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.util.ArrayList;

public class Const {

    public static Typeface tface;
    public static Bitmap background_view;
    public static Bitmap edit_bmp_view;
    public static Bitmap erase_bmp_view;
    public static Bitmap cut_bmp_view;
    public static int cutok;
    public static int cutrtval;
    public static Bitmap crop_bmp_view;
    public static int cropval;
    public static int okval;
    public static Bitmap bmp_view;
    public static int duplicateval;
    public static Bitmap suit_view;
    public static int suitbtn;
    /**
     * Fields with initializers start at the values given; all others default to 0, false or null
     * until some screen assigns them.
     */
    public static int photoval = 1;
    public static int imgsts;
    public static int nav;
    public static int Bgcatlist_id;
    public static int catgry;
    public static int position = 1;
    public static Uri imaguri;
    public static Bitmap cropimg;
    public static int capture;
    public static int cropres;
    public static int stickercatid;
    public static int r;
    public static boolean bgtouch;
    public static boolean viewstop = true;
    public static BitmapDrawable dr;
    public static int bgcatid;
    public static int inerposition = 1;
    public static boolean screen = true;
    public static int imagesize = 10;
    /**
     * Text size and color start at 24f and black until changed.
     */
    public static float tsize = 24.0f;
    public static int tcolor = Color.BLACK;
    public static Bitmap mBitmap2;
    public static String mBmp2;
    public static Bitmap mBmperaseview;
    /**
     * A raw ArrayList shared by every caller; it starts empty and nothing here clears it.
     */
    public static ArrayList<Bitmap> bitmapArray = new ArrayList();
    public static boolean mBoolrise;
    public static Bitmap tempbitmap;
    public static boolean mBmppress;
    /**
     * Not final, so despite the constant-style name it can be reassigned.
     */
    public static String ALLSUIT_FACE = "allsuit face";
    public static Bitmap color_bmp_view;
    public static int webstcount2;
    public static int webcount1;
    public static int tab;
    public static int tab1position;
    public static int tab2position;
    public static int tab3position;
    public static int tab4position;
    public static int tab5position;
    public static int tab6position;
    public static int cutrotate;
    public static Bitmap mBitmap;
    public static Bitmap btmp;
    public static int imgcount = 1;
    public static int imgcount1 = 2;
    public static int imgcount2 = 1;
    public static int adcount = 5;
    public static int webcount2;
    public static int webcount;
    public static int stcount1 = 1;
    public static int stcount2 = 2;
    public static int stcount = 1;
    public static int onlineimg = 0;
    public static int homeclick;
    public static int bgs;
    public static boolean stop = true;
    public static int echoval;
    public static int tabBgonline;
    public static int bgonline;
    public static int bglock;
    public static int stlock;
    public static Bitmap stickerbmp;
    public static String[] allsticlist;
    public static int bgsticker;
    public static int bgsval;
    public static int bgval;
    public static int textval;
    public static int menuitem;
    public static int sticker;
    public static int bgtabscreen;
    public static int bgtabscreenofline;
    public static int stickval;
    public static int taxtval;
    public static int favval;
    public static int tabbgsticker;
    public static int ctabsts;
    public static int swipe;
    public static int tabscreen;
    public static int sti;
    public static int firstview;
    public static ArrayList<String> selectedItems;
    public static Bitmap frame_view;
    public static int getpicsts;
    public static int tabbgssticker;
    public static Uri imguri;
    public static boolean ownbgclick;
    public static int webstcount;
    public static int webstcount1;
    public static int tabsts;
    public static int HEIGHT;
    protected static Bitmap frame;
    public static Bitmap mbmp1;

    /**
     * Returns null until setBitmap or insertBitmap has stored a bitmap.
     */
    public static Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Keeps no history; it just replaces mBitmap through setBitmap and drops the previous
     * reference.
     */
    public static void insertBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public static void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
