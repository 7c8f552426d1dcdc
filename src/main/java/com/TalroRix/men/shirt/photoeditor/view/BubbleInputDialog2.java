/*
 * A full-screen translucent dialog that edits the text, color and typeface of a BubbleTextView2
 * and then hands the result back. Building the dialog inflates the layout, starts loading an
 * interstitial ad and wires the back, font, color and done controls. setBubbleTextView then copies
 * the bubble's current text and style into the shared input field. Done checks the length, may
 * show the loaded interstitial, and only after it closes (or at once if none is loaded) dismisses
 * the dialog and calls the CompleteCallBack. The input field and style values are static, so the
 * static getters read from whichever instance last ran initView.
 */
package com.TalroRix.men.shirt.photoeditor.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TalroRix.men.shirt.photoeditor.Const;
import com.TalroRix.men.shirt.photoeditor.Five;
import com.TalroRix.men.shirt.photoeditor.Four;
import com.TalroRix.men.shirt.photoeditor.R;
import com.TalroRix.men.shirt.photoeditor.Six;
import com.TalroRix.men.shirt.photoeditor.Three;
import com.TalroRix.men.shirt.photoeditor.Two;
import com.TalroRix.men.shirt.photoeditor.adapter.FontsAdapter;
import com.TalroRix.men.shirt.photoeditor.util.FontProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BubbleInputDialog2 extends Dialog {
    private static final int MAX_COUNT = 33;
    /**
     * Always "", so setBubbleTextView treats a bubble whose string equals "" as new and resets the
     * editor to defaults.
     */
    private final String defaultStr;
    private TextView tv_show_count;
    private TextView tv_action_done;
    private Context mContext;
    /**
     * Static and public: each new dialog's initView overwrites it, and the static getters below
     * read it.
     */
    public static EditText et_bubble_input;
    private BubbleTextView2 bubbleTextView;
    private CompleteCallBack mCompleteCallBack;
    private static Typeface fonttype;
    private static float textsize;
    public static int tcolor = Color.BLACK;
    String interstiaid;
    /**
     * Holds the last color confirmed in the picker; it is shared by every instance.
     */
    public static int ColorAh1 = Color.WHITE;
    private LinearLayout sizeinc_layer, sizedesc_layer, done_layer, font_layer, color_layer;
    private Button  txtcolor, sizeinc, sizedesc, font;
    private AdRequest adRequest;
    private BottomNavigationView bottomNavigationView;
    private InterstitialAd mInterstitialAd;

    private FontProvider fontProvider;
    private int currentBackgroundColor = Color.WHITE;
    /**
     * Captured from tcolor when the instance is created, so a later change to tcolor does not
     * reach a dialog that already exists.
     */
    int initialColor = tcolor;

    private InterstitialAd interstitialAd;

    /**
     * With this constructor bubbleTextView stays null until setBubbleTextView is called; done and
     * onBackPressed both pass or dereference it.
     */
    public BubbleInputDialog2(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        defaultStr = "";
        initView();
    }

    public BubbleInputDialog2(Context context, BubbleTextView2 bubbleTextView) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        defaultStr = "";
        this.bubbleTextView = bubbleTextView;
        initView();
    }
    /**
     * These static getters need a dialog to have been built first, since they read the static
     * field that initView assigns.
     */
    public static int getTextColor() {
        return et_bubble_input.getCurrentTextColor();
    }

    public static Typeface getTextfont() {
        return et_bubble_input.getTypeface();
    }

    public static float getTextSize() {
        return et_bubble_input.getTextSize();
    }

    public static String getText() {
        return et_bubble_input.getText().toString();
    }

    /**
     * Empty bubble text resets the field to 14 sp, black, default typeface. Otherwise the field
     * takes the text with the caret at its end, along with the size, color and typeface, and
     * textsize is seeded from the bubble.
     */
    public void setBubbleTextView(BubbleTextView2 bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
        textsize = bubbleTextView.getTextSize();
        if (defaultStr.equals(bubbleTextView.getmStr())) {
            et_bubble_input.setText("");
            et_bubble_input.setTextSize(14);
            et_bubble_input.setTextColor(Color.BLACK);
            et_bubble_input.setTypeface(null);
        } else {
            et_bubble_input.setText(bubbleTextView.getmStr());
            et_bubble_input.setSelection(bubbleTextView.getmStr()
                    .length());
            et_bubble_input.setTextSize(bubbleTextView.getTextSize());
            et_bubble_input.setTextColor(bubbleTextView.getTextColor());
            et_bubble_input.setTypeface(bubbleTextView.getTypeface());
        }
    }
    /**
     * requestWindowFeature must run before setContentView, because Android rejects feature
     * requests once content has been added.
     */
    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        // Loading starts as soon as the dialog is built, so an ad may be ready by the time done is
        // pressed.
        interstiaid = getContext().getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(interstiaid);
        loadIntAdd();
        fontProvider = new FontProvider(mContext.getResources());

        et_bubble_input = (EditText) findViewById(R.id.et_bubble_input);
        LinearLayout imgBack = (LinearLayout) findViewById(R.id.imgBack);
        LinearLayout fonts = (LinearLayout) findViewById(R.id.font);
        LinearLayout txcolor = (LinearLayout) findViewById(R.id.textcolor);
        LinearLayout done = (LinearLayout) findViewById(R.id.next);
        // Tapping the field takes focus and asks the keyboard to appear, since the window starts
        // with the keyboard hidden.
        et_bubble_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_bubble_input.requestFocus();
                InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        fonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextEntityFont();
            }
        });

        txcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextEntityColor();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });

    }


    @Override
    public void show() {
        super.show();
        // Waits 500 ms after showing the dialog, then toggles the keyboard. Because the window
        // opens with input hidden, the toggle normally brings the keyboard up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_bubble_input.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the field's window token so it does not stay up after the
        // dialog closes.
        super.dismiss();
        InputMethodManager inputManager = (InputMethodManager) et_bubble_input.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
    }

    public void setCompleteCallBack(CompleteCallBack call) {
        mCompleteCallBack = call;
    }

    /**
     * Text longer than 300 characters only shows a toast and leaves the dialog open. For example,
     * 301 characters is rejected and 300 passes. With no callback set, nothing happens.
     */
    private void done() {
        if (et_bubble_input.getText().toString().length()>300){
            Toast.makeText(mContext, mContext.getString(R.string.over_text_limit),
                    Toast.LENGTH_SHORT).show();
        }else {
            if (mCompleteCallBack != null) {
                String str = TextUtils.isEmpty(et_bubble_input.getText()) ? ""
                        : et_bubble_input.getText().toString();
                // When an ad is ready, it is shown and the dialog closes only in onAdClosed. That
                // is also where the callback fires and the next ad load begins, so the result is
                // delivered after the user leaves the ad.
                if (mInterstitialAd.isLoaded()) {
                    displayInterstitial();
                    // The anonymous listener needs a final local to capture the text.
                    final String finalStr = str;
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.i("Ads", "onAdLoaded");

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.i("Ads", "onAdFailedToLoad");
                        }

                        @Override
                        public void onAdOpened() {
                            Log.i("Ads", "onAdOpened");
                        }

                        @Override
                        public void onAdLeftApplication() {
                            Log.i("Ads", "onAdLeftApplication");
                        }

                        @Override
                        public void onAdClosed() {
                            Log.i("Ads", "onAdClosed");
                            dismiss();
                            mCompleteCallBack.onComplete(bubbleTextView, finalStr);
                            loadIntAdd();
                        }
                    });
                } else {
                    // No ad is ready, so the dialog closes and reports the text immediately.
                    dismiss();
                    mCompleteCallBack.onComplete(bubbleTextView, str);
                }
            }
        }
    }

    /**
     * The picker opens at initialColor. OK stores the choice in ColorAh1 and applies it to the
     * field, while cancel only shows a toast and keeps the current color.
     */
    private void changeTextEntityColor() {
        new AmbilWarnaDialog(getContext(), initialColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                Toast.makeText(getContext(), getContext().getString(R.string.colorpic), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {

                ColorAh1 = color;
                et_bubble_input.setTextColor(ColorAh1);


            }
        }).show();
    }

    /**
     * 改变文字颜色
     */
    private void changeBackgroundColor(int color) {
        // Applies the color to the field directly, leaving ColorAh1 unchanged.
        et_bubble_input.setTextColor(color);

    }

    /**
     * 改变字体
     */

    private void changeTextEntityFont() {
        // Each font name maps to an asset path; picking a name "Abc" loads "fonts/Abc.ttf". The
        // loaded typeface is kept in the static fonttype and applied to the field.
        final List<String> fonts = fontProvider.getFontNames();
        FontsAdapter adapter = new FontsAdapter(mContext, fonts, fontProvider);
        new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(R.string.select_font)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fonttype = Typeface.createFromAsset(mContext.getAssets(),
                                "fonts/"+fonts.get(which)+".ttf");
                        et_bubble_input.setTypeface(fonttype);

                    }
                }).show();
    }

    private void increaseTextEntitySize() {
        // setTextSize(float) reads the value as sp, and each call changes it by one unit from the
        // size seeded in setBubbleTextView.
        textsize++;
        et_bubble_input.setTextSize(textsize);

    }

    private void descTextEntitySize() {
        // No lower bound is checked, so repeated calls keep subtracting one.
        textsize--;
        et_bubble_input.setTextSize(textsize);

    }
    /**
     * Dismisses first. Then, when Const.taxtval is 0 and the bubble text is empty, Const.textval 1
     * to 5 picks Two to Six as the screen whose mViews list and vg container both drop the bubble.
     * For example, textval 3 removes it from Four. The taxtval 1 branch only logs.
     */
    @Override
    public void onBackPressed() {
        dismiss();
        if(Const.taxtval == 1){
            System.out.println("tab1");
            if(bubbleTextView.getmStr().equals("")){

            }
        }
        else if(Const.taxtval == 0){
            System.out.println("tab2");
            if(bubbleTextView.getmStr().equals("")){
                if(Const.textval == 1){
                    Two.mViews.remove(bubbleTextView);
                    Two.vg.removeView(bubbleTextView);
                }
                else if(Const.textval == 2){
                    Three.mViews.remove(bubbleTextView);
                    Three.vg.removeView(bubbleTextView);
                }
                else if(Const.textval == 3){
                    Four.mViews.remove(bubbleTextView);
                    Four.vg.removeView(bubbleTextView);
                }
                else if(Const.textval == 4){
                    Five.mViews.remove(bubbleTextView);
                    Five.vg.removeView(bubbleTextView);
                }
                else if(Const.textval == 5){
                    Six.mViews.remove(bubbleTextView);
                    Six.vg.removeView(bubbleTextView);
                }
            }
        }


    }


    /**
     * Receives the edited bubble view and its final text, which is "" when the field is empty.
     */
    public interface CompleteCallBack {
        public void onComplete(View view, String inputStr);
    }

    /**
     * Shows the ad when it is loaded. Otherwise it starts a new load, but only if none is already
     * in progress.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();


        } else {
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

            }
        }
    }
    /**
     * Builds a fresh request and starts loading without checking the current state. It runs when
     * the dialog is built and after each ad closes.
     */
    private void loadIntAdd() {// Load ads into Interstitial Ads
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
