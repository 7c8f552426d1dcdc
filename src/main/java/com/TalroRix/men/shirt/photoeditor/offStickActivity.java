/*
 * Shows a two-column grid of five sticker drawables for the category picked by the "categoryId"
 * intent extra, with a small native ad at the top and an interstitial ad shown before certain
 * stickers are handed on. onCreate finds the views, starts the ad loads, builds the grid through
 * offlinebg_views, and wires the click handler in initEvent3. A pick runs through addBgItem, which
 * clears the cache directory, decodes the drawable into the shared Const.stickerbmp, sets other
 * Const fields and opens ColorsView as a fresh task before finishing. The native-ad list helpers
 * and the nested utility classes work only on state passed to them or held in the three item and
 * ad lists.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.TalroRix.men.shirt.photoeditor.adapter.offMainBgadapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class offStickActivity extends AppCompatActivity {
    /**
     * Limit on how many native ad attempts loadNativeAd makes before merging what it got into
     * oninestckr; a failed attempt still counts toward the three.
     */
    public static final int NUMBER_OF_ADS = 3;
    public static final int NUMBER_OF_ADS1 = 6;
    public static final int NUMBER_OF_ADS2 = 12;
    private int mainBgId;
    private int mainCategoryId;
    String mainbgOFfCatId;
    private LinearLayout imgBack;
    private TextView txtTitle;
    offMainBgadapter bgadapter;
    MyStickAdapter myPhotoAdapter;
    /**
     * Each FileNameStrings array holds the five drawables of one category; offlinebg_views picks
     * one array by mainCategoryId, and the click handler checks the 2nd and 5th entry of every
     * set.
     */
    int[] FileNameStrings1 = new int[]{R.drawable.st_a1, R.drawable.st_a2, R.drawable.st_a3, R.drawable.st_a4, R.drawable.st_a5};
    /**
     * The same label array is passed with every drawable set, so it holds ten labels against five
     * drawables.
     */
    String[] FileNameStringsnm1 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    int[] FileNameStrings3 = new int[]{R.drawable.st_c1, R.drawable.st_c2, R.drawable.st_c3, R.drawable.st_c4, R.drawable.st_c5};
    int[] FileNameStrings6 = new int[]{R.drawable.st_f1, R.drawable.st_f2, R.drawable.st_f3, R.drawable.st_f4, R.drawable.st_f5};
    int[] FileNameStrings9 = new int[]{R.drawable.st_i1, R.drawable.st_i2, R.drawable.st_i3, R.drawable.st_i4, R.drawable.st_i5};
    int[] FileNameStrings10 = new int[]{R.drawable.st_j1, R.drawable.st_j2, R.drawable.st_j3, R.drawable.st_j4, R.drawable.st_j5};
    int[] FileNameStrings11 = new int[]{R.drawable.st_k1, R.drawable.st_k2, R.drawable.st_k3, R.drawable.st_k4, R.drawable.st_k5};
    int[] FileNameStrings12 = new int[]{R.drawable.st_l1, R.drawable.st_l2, R.drawable.st_l3, R.drawable.st_l4, R.drawable.st_l5};
    int[] FileNameStrings13 = new int[]{R.drawable.st_m1, R.drawable.st_m2, R.drawable.st_m3, R.drawable.st_m4,R.drawable.st_m5};
    int[] FileNameStrings18 = new int[]{R.drawable.st_r1, R.drawable.st_r2, R.drawable.st_r3, R.drawable.st_r4, R.drawable.st_r5};
    int[] FileNameStrings19 = new int[]{R.drawable.st_s1, R.drawable.st_s2, R.drawable.st_s3, R.drawable.st_s4, R.drawable.st_s5};
    int[] FileNameStrings21 = new int[]{R.drawable.st_u1, R.drawable.st_u2, R.drawable.st_u3, R.drawable.st_u4, R.drawable.st_u5};
    int[] FileNameStrings22 = new int[]{R.drawable.st_v1, R.drawable.st_v2, R.drawable.st_v3, R.drawable.st_v4, R.drawable.st_v5};
    int[] FileNameStrings24 = new int[]{R.drawable.st_x1, R.drawable.st_x2, R.drawable.st_x3, R.drawable.st_x4, R.drawable.st_x5};
    int[] FileNameStrings25 = new int[]{R.drawable.st_y1, R.drawable.st_y2, R.drawable.st_y3, R.drawable.st_y4, R.drawable.st_y5};
    int[] FileNameStrings26 = new int[]{R.drawable.st_z1, R.drawable.st_z2, R.drawable.st_z3, R.drawable.st_z4, R.drawable.st_z5};
    private String mainbgOFfCatname;
    private FrameLayout adds1;
    private RecyclerView m_Recycler1;
    private RecyclerView online_Recycler;
    private RecyclerView online_Recycler2;
    private String ADMOB_AD_UNIT_ID;
    public AdLoader.Builder builder;
    private InterstitialAd interstitialAd;
    private Bitmap mFrame;
    /**
     * Mixed lists of items and NativeAd objects; each insertAdsInMenuItems variant splices the
     * matching mNativeAds list into one of them.
     */
    private List<Object> oninestckr = new ArrayList<>();
    private List<Object> oninestckr1 = new ArrayList<>();
    private List<Object> oninestckr2 = new ArrayList<>();
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private List<NativeAd> mNativeAds1 = new ArrayList<>();
    private List<NativeAd> mNativeAds2 = new ArrayList<>();
    private int mainstickerId;
    private String interstiaid;
    AppUtility appUtility;
    /**
     * Held once so that the anonymous listeners below can pass the activity as a Context without
     * writing offStickActivity.this.
     */
    final Context context = this;
    private int mainstickerCatId;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    int mNoOfColumns;
    String AD_UNIT_ID;
    String APP_ID;
    private String TAG;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window format and flags are set before setContentView, and requestWindowFeature must
        // come before the content is set, otherwise Android throws.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_stphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // Only "categoryname" (the title) and "categoryId" (which sticker set is shown) change
        // what this screen does; the other extras are stored and, for mainBgId, logged.
        mainbgOFfCatname = getIntent().getStringExtra("categoryname");
        mainBgId = getIntent().getIntExtra("stcatonineId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);
        Log.d("id is opened","id is: "+mainBgId);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainstickerCatId = getIntent().getIntExtra("stickcatId", 0);


        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        // This shared builder is the one refreshAd registers its listeners on, so it has to exist
        // before refreshAd runs below.
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adds1 = (FrameLayout) findViewById(R.id.addslay1);
        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);
        online_Recycler = (RecyclerView) findViewById(R.id.recycler_view1);
        online_Recycler2 = (RecyclerView) findViewById(R.id.recycler_view3);

        // The two extra recycler views stay in the layout but are hidden, leaving only m_Recycler1
        // on screen.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);
        interstiaid = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        // The interstitial gets its unit id and a first load here, because the click handler only
        // shows it when isLoaded() is already true by the time a gated sticker is tapped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        loadIntAdd();
        // Must run after adds1 is found, since the ad callbacks put the ad view into that frame.
        refreshAd(true, true);


        // initComponent finds txtTitle and sets it to "Stickers"; the next line then replaces that
        // text with the category name, so this order matters.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);

        // Worked example: 1080 pixels wide at density 3 gives 360 dp, divided by 100 is 3 columns;
        // the grid itself is built with a fixed count of 2.
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(layoutManager);
        movies = new ArrayList<>();


        m_Recycler1.setLayoutManager(layoutManager);
        m_Recycler1.setHasFixedSize(true);
        movies = new ArrayList<>();

        // Replaces the layout manager set above with a new two-column one, attaches the adapter
        // and then the click listener.
        offlinebg_views();
    }

    private List<Movie> movies;

    /**
     * Returns the live list itself, so callers see later ad insertions and any change they make
     * affects this activity's list.
     */
    public List<Object> getRecyclerViewItems() {
        return this.oninestckr;
    }

    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Spreads the ads evenly: with 10 items and 3 ads the step is 10/3+1 = 4, so ads land at
        // indexes 0, 4 and 8 of the growing list, giving 13 entries; the +1 keeps the step at
        // least 1 when there are fewer items than ads.
        int offset = (oninestckr.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds) {
            oninestckr.add(index, ad);
            index = index + offset;
            // Const.webcount grows by one for each ad inserted, and is never reset here.
            Const.webcount = Const.webcount + 1;
        }

    }

    private void loadNativeAd(final int adLoadCount) {

        // Each success or failure callback calls this again with the count plus one, so the chain
        // ends after three attempts and then merges whatever ads arrived.
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            return;
        }


        // A fresh builder is made for each attempt, so listeners from earlier attempts are not
        // carried over to this request.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeid));

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                mNativeAds.add(ad);
                loadNativeAd(adLoadCount + 1);
            }
        });


        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                mNativeAds.add(ad);
                loadNativeAd(adLoadCount + 1);
            }
        });


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to load another.");
                // A failed load moves on to the next attempt rather than retrying the same slot,
                // so fewer than three ads may end up in the list.
                loadNativeAd(adLoadCount + 1);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private void insertAdsInMenuItems1() {
        if (mNativeAds1.size() <= 0) {
            return;
        }

        // Same even spacing as insertAdsInMenuItems, applied to the second list, with
        // Const.webcount1 as its counter.
        int offset = (oninestckr1.size() / mNativeAds1.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds1) {
            oninestckr1.add(index, ad);
            index = index + offset;
            Const.webcount1 = Const.webcount1 + 1;
        }

    }

    private void insertAdsInMenuItems2() {
        if (mNativeAds2.size() <= 0) {
            return;
        }

        // Same spacing rule for the third list; unlike the other two variants it updates no Const
        // counter.
        int offset = (oninestckr2.size() / mNativeAds2.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds2) {
            oninestckr2.add(index, ad);
            index = index + offset;
        }

    }

    /**
     * Creates the AppUtility helper and finds the title and back views; txtTitle is null until
     * this runs.
     */
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("Stickers");
        imgBack = (LinearLayout) findViewById(R.id.imgBack);

        // Back just finishes this activity, returning to whatever screen started it.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void offlinebg_views() {
        System.out.println("mainBgId" + mainCategoryId);

        // Ids 0 to 14 each select one five-drawable set in order, for example id 8 selects
        // FileNameStrings18 (st_r1 to st_r5); any other id leaves bgadapter unassigned.
        if (mainCategoryId == 0) {
            bgadapter = new offMainBgadapter(context, FileNameStrings1, FileNameStringsnm1);
        } else if (mainCategoryId == 1) {
            bgadapter = new offMainBgadapter(context, FileNameStrings3, FileNameStringsnm1);
        } else if (mainCategoryId == 2) {
            bgadapter = new offMainBgadapter(context, FileNameStrings6, FileNameStringsnm1);
        } else if (mainCategoryId == 3) {
            bgadapter = new offMainBgadapter(context, FileNameStrings9, FileNameStringsnm1);
        } else if (mainCategoryId == 4) {
            bgadapter = new offMainBgadapter(context, FileNameStrings10, FileNameStringsnm1);
        } else if (mainCategoryId == 5) {
            bgadapter = new offMainBgadapter(context, FileNameStrings11, FileNameStringsnm1);
        } else if (mainCategoryId == 6) {
            bgadapter = new offMainBgadapter(context, FileNameStrings12, FileNameStringsnm1);
        } else if (mainCategoryId == 7) {
            bgadapter = new offMainBgadapter(context, FileNameStrings13, FileNameStringsnm1);
        }
        else if (mainCategoryId == 8) {
            bgadapter = new offMainBgadapter(context, FileNameStrings18, FileNameStringsnm1);
        } else if (mainCategoryId == 9) {
            bgadapter = new offMainBgadapter(context, FileNameStrings19, FileNameStringsnm1);
        }
        else if (mainCategoryId == 10) {
            bgadapter = new offMainBgadapter(context, FileNameStrings21, FileNameStringsnm1);
        } else if (mainCategoryId == 11) {
            bgadapter = new offMainBgadapter(context, FileNameStrings22, FileNameStringsnm1);
        }
        else if (mainCategoryId == 12) {
            bgadapter = new offMainBgadapter(context, FileNameStrings24, FileNameStringsnm1);
        } else if (mainCategoryId == 13) {
            bgadapter = new offMainBgadapter(context, FileNameStrings25, FileNameStringsnm1);
        } else if (mainCategoryId == 14) {
            bgadapter = new offMainBgadapter(context, FileNameStrings26, FileNameStringsnm1);
        }
        // The grid is fixed at two columns here, whatever calculateNoOfColumns returned in
        // onCreate.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        m_Recycler1.setLayoutManager(mLayoutManager);
        m_Recycler1.setAdapter(bgadapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        // The click listener is attached only after bgadapter has been created above, since
        // initEvent3 calls a method on it.
        initEvent3();


    }


    private void refreshAd(boolean requestAppInstallAds, boolean requestContentAds) {
        // Returns without loading if neither ad format is requested; onCreate asks for both.
        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }

        Log.d("requestAppInstallAds: " + requestAppInstallAds, "requestAppInstallAds: " + requestAppInstallAds);


        if (requestAppInstallAds) {

            // Whichever format arrives first is inflated into its own layout, and removeAllViews
            // means a later ad replaces the earlier one in adds1 rather than stacking under it.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    if (offStickActivity.this == null) {

                    } else {
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                .inflate(R.layout.small_app_install, null);
                        populateAppInstallAdView(ad, adView);
                        adds1.removeAllViews();
                        adds1.addView(adView);
                    }
                }
            });
        }

        if (requestContentAds) {

            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    if (offStickActivity.this == null) {

                    } else {

                        NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                                .inflate(R.layout.smal_content, null);
                        populateContentAdView(ad, adView);
                        adds1.removeAllViews();
                        adds1.addView(adView);
                    }
                }
            });
        }

        // Video native ads start muted; these options go on the shared builder before the loader
        // is built.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load leaves adds1 as it was, with nothing shown and no retry.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        // The video controller decides which view shows the ad's media: MediaView for video
        // content, otherwise the first image in the ImageView.
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Headline, body and call-to-action views are registered with the ad view before their
        // text is filled in, so the SDK can track those views.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Without video, the first image of the ad is drawn and the MediaView is hidden.
            mainImageView.setImageDrawable(
                    nativeAppInstallAd.getImages().get(0).getDrawable());
        }

        // Binding the ad to its view comes last, after all asset views are registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // An image is shown only when the content ad provides at least one; otherwise the image
        // view keeps its layout default.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * resId is the drawable resource id the adapter reports for the tapped cell, and it is what
     * addBgItem later decodes.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resId) {
                Log.d("resId:" + resId, "resId:st" + resId);

                // these stickers are unlocked by watching an interstitial ad, when one is loaded
                if (resId == R.drawable.st_a2
                        || resId == R.drawable.st_a5
                        || resId == R.drawable.st_c2
                        || resId == R.drawable.st_c5
                        || resId == R.drawable.st_f2
                        || resId == R.drawable.st_f5
                        || resId == R.drawable.st_i2
                        || resId == R.drawable.st_i5
                        || resId == R.drawable.st_j2
                        || resId == R.drawable.st_j5
                        || resId == R.drawable.st_k2
                        || resId == R.drawable.st_k5
                        || resId == R.drawable.st_l2
                        || resId == R.drawable.st_l5
                        || resId == R.drawable.st_m2
                        || resId == R.drawable.st_m5
                        || resId == R.drawable.st_r2
                        || resId == R.drawable.st_r5
                        || resId == R.drawable.st_s2
                        || resId == R.drawable.st_s5
                        || resId == R.drawable.st_u2
                        || resId == R.drawable.st_u5
                        || resId == R.drawable.st_v2
                        || resId == R.drawable.st_v5
                        || resId == R.drawable.st_x2
                        || resId == R.drawable.st_x5
                        || resId == R.drawable.st_y2
                        || resId == R.drawable.st_y5
                        || resId == R.drawable.st_z2
                        || resId == R.drawable.st_z5) {
                    // When no interstitial is ready, the gated sticker goes through at once and a
                    // new ad load starts, so the ad never blocks the pick.
                    if (mInterstitialAd.isLoaded()) {
                        displayInterstitial();

                        // The listener is attached right after show(); its onAdClosed is what
                        // carries the pick on once the user dismisses the ad.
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
                                // Hands the tapped sticker on and requests the next interstitial,
                                // so a later gated tap can show one.
                                Log.i("Ads", "onAdClosed");
                                addBgItem(resId);
                                loadIntAdd();
                            }
                        });
                    } else {
                        // Here the new load starts first, but addBgItem finishes the activity
                        // right after, so this ad is not shown on this screen.
                        loadIntAdd();
                        addBgItem(resId);
                    }


                } else {
                    addBgItem(resId);
                }
            }


        });
    }

    /**
     * Each call builds a new AdRequest and replaces the one kept in adRequest.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");
    }


    /**
     * Shows the interstitial when it is ready; otherwise starts a load only if none is running, so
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
     * Static Const fields are written before ColorsView is started, so they already hold the new
     * sticker and flags when the next screen opens.
     */
    private void addBgItem(final int resId) {

        // Clears the app's cache directory before the sticker bitmap is decoded.
        deleteCache(context);

        // Decodes the full drawable at the resource density into the shared static bitmap,
        // replacing any earlier sticker held there.
        Const.stickerbmp = BitmapFactory.decodeResource(getResources(),
                resId);


        float aspectRatio = getResources().getDisplayMetrics().density;

        Matrix matrix = new Matrix();

        // Fixed values handed on through static fields; this screen sets position 3, nav 1 and
        // stlock 1 on every pick.
        Const.position = 3;
        Const.nav = 1;
        Const.stlock = 1;
        // NEW_TASK with CLEAR_TASK starts ColorsView as the root of a new task, removing the
        // screens below; CLEAR_TOP and the "EXIT" extra are added to the same intent.
        Intent intent = new Intent(context, ColorsView.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("EXIT", true);
        context.startActivity(intent);
        // This activity closes itself after the launch.
        finish();
    }

    /**
     * Any exception thrown while clearing the cache is caught and dropped, so the sticker pick
     * goes ahead either way.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, since File.delete only removes empty directories; returns false for
     * null or a missing path.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Stops at the first child that cannot be deleted and returns false, leaving that
            // child, the children after it and the directory itself in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // When dir is the cache directory from deleteCache, the directory itself is also
            // removed once it is empty.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Scales the longer side to maxSize and keeps the aspect ratio: 400x200 with maxSize 100
        // gives ratio 2 and 100x50, 200x400 gives 0.5 and 50x100, and a square image goes to the
        // else branch and becomes maxSize by maxSize.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    public static class InternetConnection {

        /**
         * Reports true only for an active Wi-Fi or mobile network; any other active network type
         * falls through to the final false.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }
            } else {
                // not connected to the internet
                return false;
            }
            return false;
        }
    }

    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Converts the screen width from pixels to dp, then allows one column per 100 dp,
            // truncating toward zero, so a width under 100 dp gives 0.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int scalingFactor = 100;
            int noOfColumns = (int) (dpWidth / scalingFactor);
            return noOfColumns;
        }
    }

}
