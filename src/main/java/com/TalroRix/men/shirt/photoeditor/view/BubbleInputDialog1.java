/*
 * Runs a full-screen translucent dialog for editing a bubble text view's text, size, color and
 * typeface in one EditText, then hands the text to a CompleteCallBack. The EditText and the text
 * size are static, so the static getters read whichever dialog instance most recently ran
 * initView. An interstitial ad starts loading at construction. If it is ready when the user
 * confirms, both dismissal and the callback wait until the ad closes, and a new ad is requested
 * afterwards. Back navigation dismisses the dialog and drops an empty bubble from one of two
 * containers, chosen by Const.taxtval.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TalroRix.men.shirt.photoeditor.ColorsView;
import com.TalroRix.men.shirt.photoeditor.Const;
import com.TalroRix.men.shirt.photoeditor.CustomFlag;
import com.TalroRix.men.shirt.photoeditor.MainActivity;
import com.TalroRix.men.shirt.photoeditor.R;
import com.TalroRix.men.shirt.photoeditor.adapter.FontsAdapter;
import com.TalroRix.men.shirt.photoeditor.util.FontProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.skydoves.colorpickerpreference.ColorEnvelope;
import com.skydoves.colorpickerpreference.ColorListener;
import com.skydoves.colorpickerpreference.ColorPickerDialog;

import java.util.List;

public class BubbleInputDialog1 extends Dialog {


    private CompleteCallBack mCompleteCallBack;
    private BubbleTextView1 bubbleTextView;
    /**
     * Both constructors set this to "", so setBubbleTextView treats a bubble whose string is empty
     * as new and resets the input instead of copying the bubble's style.
     */
    private final String defaultStr;
    private FontProvider fontProvider;
    private Context mContext;
    private TextView tv_show_count, tv_action_done;
    private Button txtcolor, font, sizeinc, sizedesc;
    /**
     * Static, so it is shared by every dialog instance; setBubbleTextView seeds it from the bubble
     * and the size methods step it by one.
     */
    private static float textsize;
    private LinearLayout color_layer, font_layer, sizeinc_layer, sizedesc_layer, done_layer;
    private static final int MAX_COUNT = 33;
    private static Typeface fonttype;
    public static int tcolor = Color.BLACK;
    private AlertDialog alertDialog;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private BottomNavigationView bottomNavigationView;
    /**
     * Static and reassigned in each initView, so the static getters below and every dialog read
     * the field created most recently.
     */
    public static EditText et_bubble_input;
    String interstiaid;

    /**
     * initView runs here, so the layout is inflated and the ad load starts at construction; the
     * bubble's text and style are only copied into the field by setBubbleTextView.
     */
    public BubbleInputDialog1(Context context, BubbleTextView1 bubbleTextView) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mContext = context;
        this.defaultStr = "";
        this.bubbleTextView = bubbleTextView;
        initView();
    }

    /**
     * bubbleTextView stays null until setBubbleTextView is called, and both done and onBackPressed
     * pass or read it.
     */
    public BubbleInputDialog1(Context context) {

        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mContext = context;
        this.defaultStr = "";
        initView();
    }

    /**
     * Reads the live input field, so it returns any color chosen in the picker, even before the
     * user confirms.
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
     * Must run after construction because it writes to et_bubble_input. A bubble holding "Hi"
     * copies its text, size, color and typeface and places the cursor at index 2; an empty bubble
     * gets an empty field, 14 sp, black and the default typeface.
     */
    public void setBubbleTextView(BubbleTextView1 bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
        textsize = this.bubbleTextView.getTextSize();
        if (defaultStr.equals(bubbleTextView.getmStr())) {
            et_bubble_input.setText("");
            et_bubble_input.setTextSize(14.0f);
            et_bubble_input.setTextColor(Color.BLACK);
            et_bubble_input.setTypeface(null);


        } else {

            et_bubble_input.setText(bubbleTextView.getmStr());
            et_bubble_input.setSelection(bubbleTextView.getmStr().length());

            et_bubble_input.setTextSize(bubbleTextView.getTextSize());
            et_bubble_input.setTextColor(bubbleTextView.getTextColor());
            et_bubble_input.setTypeface(bubbleTextView.getTypeface());
        }

    }


    /**
     * requestWindowFeature has to come before setContentView, which Android enforces. The ad unit
     * id is set before loadIntAdd because an interstitial cannot load without one.
     */
    private void initView() {
        // The keyboard starts hidden; show() opens it after a delay, and tapping the field opens
        // it as well.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        interstiaid = getContext().getString(R.string.interstial);
        mInterstitialAd = new InterstitialAd(mContext);

        mInterstitialAd.setAdUnitId(interstiaid);
        loadIntAdd();

        fontProvider = new FontProvider(mContext.getResources());

        et_bubble_input = (EditText) findViewById(R.id.et_bubble_input);
        LinearLayout img_back=(LinearLayout)findViewById(R.id.imgBack);
        LinearLayout textcolor=(LinearLayout) findViewById(R.id.textcolor);
        LinearLayout font_textcolor=(LinearLayout) findViewById(R.id.font);
        LinearLayout done=(LinearLayout) findViewById(R.id.next);

        // Tapping refocuses the field and asks for the keyboard again, in case it was hidden after
        // the dialog opened.
        et_bubble_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_bubble_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });
        textcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextEntityColor();
            }
        });

        font_textcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeTextEntityFont();

            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                done();
            }
        });

    }

    /**
     * The 500 ms delay lets the dialog window attach first. toggleSoftInput flips the keyboard
     * state, and since the window starts with the keyboard hidden, this normally opens it.
     */
    public void show() {
        super.show();
        // Bring up the keyboard shortly after the dialog appears
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager mgr = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }


    /**
     * Hides the keyboard using the field's window token so it does not stay on screen over the
     * caller after the dialog closes.
     */
    public void dismiss() {
        super.dismiss();
        InputMethodManager mgr = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
    }

    /**
     * Sets the callback that is notified when text editing is completed.
     */
    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.mCompleteCallBack = completeCallBack;
    }

    public interface CompleteCallBack {
        void onComplete(View v, String content);
    }

    /**
     * Text over 300 characters only shows a toast and keeps the dialog open; for example, 301
     * characters is rejected and 300 is accepted. With no callback set, confirming does nothing.
     * Otherwise the callback receives the bubble view and the text, with an empty field giving "".
     */
    private void done() {
        int count = et_bubble_input.getText().toString().length();
        if (count <= 300) {

            if (mCompleteCallBack != null) {

                String content;
                if (TextUtils.isEmpty(et_bubble_input.getText())) {
                    content = "";
                } else {
                    content = et_bubble_input.getText().toString();
                }

                // When an interstitial is ready, finish only after it has been closed
                if (mInterstitialAd.isLoaded()) {
                    // The ad is shown before the listener is attached; finishing is deferred to
                    // onAdClosed, so the dialog stays open behind the ad.
                    displayInterstitial();

                    // The content is copied into a final local because the anonymous listener can
                    // only capture final variables.
                    final String str = content;
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            Log.i("Ads", "onAdLoaded");

                        }

                        public void onAdFailedToLoad(int errorCode) {
                            Log.i("Ads", "onAdFailedToLoad");

                        }

                        public void onAdOpened() {
                            Log.i("Ads", "onAdOpened");
                        }

                        public void onAdLeftApplication() {
                            Log.i("Ads", "onAdLeftApplication");
                        }

                        // Only closing the ad finishes the edit: the dialog is dismissed, the
                        // callback runs with the captured text, and another ad is requested for
                        // the next confirm.
                        public void onAdClosed() {
                            Log.i("Ads", "onAdClosed");
                            dismiss();
                            mCompleteCallBack.onComplete(bubbleTextView, str);
                            loadIntAdd();

                        }
                    });
                } else {
                    dismiss();
                    mCompleteCallBack.onComplete(bubbleTextView, content);
                }
            }
        } else {

            Toast.makeText(mContext, mContext.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The chosen color is applied only to the input field; the bubble itself is not changed here.
     * Cancel just closes the picker.
     */
    private void changeTextEntityColor() {

        final ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Text Color");
        builder.setPreferenceName("Text Color");
        builder.setFlagView(new CustomFlag(getContext(), R.layout.layout_flag));
        builder.setPositiveButton(getContext().getString(R.string.confirm), new ColorListener() {
            public void onColorSelected(ColorEnvelope colorEnvelope) {
                et_bubble_input.setTextColor(colorEnvelope.getColor());
            }
        });

        builder.setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The tapped row index selects a name from the same list the adapter shows, and the typeface
     * is loaded from assets as fonts/<name>.ttf; for example, the name Abc maps to fonts/Abc.ttf.
     */
    private void changeTextEntityFont() {
        final List<String> fonts = fontProvider.getFontNames();
        final FontsAdapter adapter = new FontsAdapter(mContext, fonts, fontProvider);
        new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(R.string.select_font)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fonttype = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fonts.get(which) + ".ttf");
                        et_bubble_input.setTypeface(fonttype);
                    }
                }).show();
    }


    /**
     * Adds one to the shared size, and setTextSize(float) interprets the new value in sp.
     */
    private void increaseTextEntitySize() {
        textsize++;
        et_bubble_input.setTextSize(textsize);
    }

    /**
     * Subtracts one from the shared size and applies it to the field in the same way.
     */
    private void descTextEntitySize() {
        textsize--;

        et_bubble_input.setTextSize(textsize);
    }

    /**
     * Dismisses the dialog first. Then, if the bubble's string is still empty, the bubble is
     * removed from the view list and from the image's parent layout. A taxtval of 1 uses
     * MainActivity's containers, 0 uses ColorsView's, and any other value removes nothing.
     */
    @Override
    public void onBackPressed() {

        dismiss();
        if (Const.taxtval == 1) {
            System.out.println("tab1");
            if (bubbleTextView.getmStr().equals("")) {
                MainActivity.mViews.remove(bubbleTextView);
                ((ViewGroup) MainActivity.img.getParent()).removeView(bubbleTextView);
            }
        } else if (Const.taxtval == 0) {
            System.out.println("tab2");
            if (bubbleTextView.getmStr().equals("")) {
                ColorsView.mViews.remove(bubbleTextView);
                ((ViewGroup) ColorsView.mPhotoView.getParent()).removeView(bubbleTextView);
            }
        }

    }

    /**
     * Shows the ad when it is loaded. Otherwise it starts a load only when none is in progress, so
     * repeated calls do not stack requests.
     */
    public void displayInterstitial() {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Builds a new AdRequest on every call; done calls this again after each ad closes.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
