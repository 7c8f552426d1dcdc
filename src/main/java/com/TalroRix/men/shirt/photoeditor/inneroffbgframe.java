/*
 * Shows offline frame categories in a two-column staggered grid, with native ads spliced into the
 * grid, a single native ad shown in a banner frame, and an interstitial preloaded for later
 * display. onCreate reads intent extras and starts the ad requests. It then builds the frame list
 * with loadframes and attaches newInnerbgadapter to that same list object, so ads that arrive
 * later can be inserted into it and shown with notifyDataSetChanged. On the offMainBgadapter path,
 * a tapped item decodes a bitmap into the shared Const.frame_view. That path then either opens
 * ColorsViewframe or sets ColorsViewframe.frame_img's background and finishes, after clearing the
 * cache directory and checking for low memory.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import android.widget.Toast;

import com.TalroRix.men.shirt.photoeditor.adapter.newoflinbgMainfrmest;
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
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*  Offline BackGround  Category  */

public class inneroffbgframe extends AppCompatActivity {

    private TextView txtTitle;
    private LinearLayout imgBack;
    AppUtility appUtility;
    offMainBgadapter bgadapter;
    MybgAdapter myPhotoAdapter;
    private OnlinebgAdapter myPhotoAdapter2;
    private RecyclerView m_Recycler1,online_Recycler;
    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAd mInterstitialAd;
    private String ADMOB_AD_UNIT_ID;
    private  FrameLayout adds1;
    /**
     * How many sequential load attempts loadNativeAd makes before inserting ads into
     * mRecyclerViewItems; it is static, so every instance of this activity shares it.
     */
    public static int NUMBER_OF_ADS = 3;
    int[] FileNamevalue = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Drawable ids that offlinebg_views hands to offMainBgadapter together with the labels in
     * FileNameStringsnm1.
     */
    int[] FileNameStrings1 = {R.drawable.fr1,
            R.drawable.fr2,
            R.drawable.fr3,
            R.drawable.fr4,
            R.drawable.fr5,
            R.drawable.fr6,
            R.drawable.fr7,
            R.drawable.fr8};
    private String mainbgOFfCatname;
    private String TAG;
    private int mainCategoryId,mainonlineid,mainBgId,mainstickerCatId,mainstickerId;
    private List<Movie> movies;
    /**
     * Backing list of newInnerbgadapter: newitem entries from loadframes, plus NativeAd objects
     * inserted by insertAdsBgCatO, which is why the element type is Object.
     */
    private List<Object> moflineframes = new ArrayList<>();
    private Bitmap mFrame;
    private newoflinbgMainfrmest newInnerbgadapter;
    int mNoOfColumns;
    private InterstitialAd interstitialAd;
    private String interstiaid;
    String APP_ID,AD_UNIT_ID;
    /**
     * Created in onCreate and reused by refreshAd, so it must be assigned before refreshAd runs or
     * the ad listeners would be registered on null.
     */
    public AdLoader.Builder builder;
    private AdRequest adRequest;





    String[] FileNameStringsnm1 = {
            "1","2", "3", "4", "5","6"};

    int[] mNumList = {33,35,30,29,96,31,41,38};
    String[] bglistUrl = {
            "https://play.google.com/store/apps/details?id=com.exampleapps.PIPCameraFishBulbEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.Garden.PhotoEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.men.shirt.photoeditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.Nature.PhotoEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.wildAnimal.PhotoEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.men.shirt.photoeditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.men.shirt.photoeditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.sunset.PhotoEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.PipCameraChristmas",
            "https://play.google.com/store/apps/details?id=com.exampleapps.water.PhotoEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.missYou.PhotoEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.Men_Moto.bikerace_rider.PhotosuitEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.horse.PhotoEditor",
            " https://play.google.com/store/apps/details?id=com.exampleapps.PipCameraFunPhotoEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.PIPCameraBaloonGlassEditor",
            "https://play.google.com/store/apps/details?id=com.exampleapps.PIPCameraWaterGlassEditor"
    };

    /**
     * Captured reference to the activity, used inside anonymous listeners and for adapter and
     * cache calls.
     */
    final Context context = this;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Shared by both ad-loading chains: loadframes clears it, the load callbacks append to it, and
     * the insert methods read it.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
   /**
    * Number of sequential load attempts loadNativeAdO makes before insertAdsBgCatO runs, so at
    * most this many ads reach the grid.
    */
   int BgCat_OF_ADS = 3;
    String mainbgOFfCatId;

    /**
     * Parallel to frbglist and frmNumList: loadframes reads all three at the same index up to this
     * array's length, so the other two need at least as many entries (eight each here).
     */
    int[] mFramesList = {R.drawable.fr1,
            R.drawable.fr2,
            R.drawable.fr3,
            R.drawable.fr4,
            R.drawable.fr5,
            R.drawable.fr6,
            R.drawable.fr7,
            R.drawable.fr8};

    String[] frbglist = {"frames",
            "Love",
            "Nature",
            "Garden",
            "City",
            "Wild Animal",
            "Girlfriend",
            "Waterfall"
    };

    int[] frmNumList = {33, 35, 30, 29, 96, 31, 41, 38};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Window features must be requested before setContentView; the framework throws if content
        // has already been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto2);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // Missing int extras default to 0 and a missing bgcatname leaves mainbgOFfCatname null.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);

        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);
        online_Recycler = (RecyclerView) findViewById(R.id.recycler_view1);



        // Initialize the Mobile Ads SDK. AppId
        interstiaid = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        // The interstitial starts loading now so that displayInterstitial can show it immediately
        // later.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);




        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        // Container that refreshAd fills with the inflated native ad view.
        adds1 = (FrameLayout)findViewById(R.id.addslay1);

        // Set an application ID AppId
        MobileAds.initialize(this, APP_ID);



        // Order matters: loadframes fills moflineframes and starts the asynchronous ad chain, and
        // offlinebg_viewsfr then wraps the same list in newInnerbgadapter, which insertAdsBgCatO
        // later notifies.
        loadframes();
        offlinebg_viewsfr();
        // Assigns txtTitle, which the setText call below dereferences, so this must precede it.
        initComponent();


        refreshAd(true,true);
        txtTitle.setText("Frames");
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        // Installs a two-column vertical layout manager on m_Recycler1, replacing the equivalent
        // one set in offlinebg_viewsfr.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(layoutManager);

        movies = new ArrayList<>();


    }




    /**
     * Creates the AppUtility helper and binds the title and back views; tapping back finishes the
     * activity.
     */
    void initComponent() {

        appUtility = new AppUtility(this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgBack = (LinearLayout) findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Shows mRecyclerViewItems, with any ads already inserted, in online_Recycler through
     * OnlinebgAdapter; getRecyclerViewItems returns the same field, so the assignment keeps the
     * same list.
     */
    private void loadMenu3() {
        mRecyclerViewItems = getRecyclerViewItems();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        online_Recycler.setLayoutManager(layoutManager);
        online_Recycler.setHasFixedSize(true);
        online_Recycler.setHasFixedSize(true);
        online_Recycler.setDrawingCacheEnabled(true);
        myPhotoAdapter2 = new OnlinebgAdapter(this, mRecyclerViewItems);
        online_Recycler.setAdapter(myPhotoAdapter2);
        if (mRecyclerViewItems != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                online_Recycler.setBackground(null);
            }
        }
    }

    /**
     * Inserts the loaded {@link NativeAd}s evenly among the RecyclerView items.
     */
    private void insertAdsInMenuItems() {
        // With no loaded ads there is nothing to insert, and this return also keeps the division
        // below from dividing by zero.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Spreads ads evenly. Example: 8 items and 3 ads give offset 8/3+1 = 3, so ads land at 0,
        // 3 and 6 (each insert shifts later items), giving [ad,a,b,ad,c,d,ad,e,f,g,h]. For the
        // j-th ad (j < count), j*offset stays within the growing list, so add never goes out of
        // range.
        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) +1 ;
        int index = 0;
        for (NativeAd ad: mNativeAds) {
            mRecyclerViewItems.add(index, ad);
            index = index + offset;
            // Counts every ad inserted into a global counter on Const.
            Const.webcount++;

        }


    }
    /**
     * Loads native ads one after another until NUMBER_OF_ADS attempts have been made,
     * then inserts them into the items and shows the list.
     */

    private void loadNativeAd(final int adLoadCount) {

        // Loads ads one request at a time: every success or failure callback calls this method
        // with the count plus one. So exactly NUMBER_OF_ADS requests are made before the list is
        // built, and only successes add to mNativeAds.
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            loadMenu3();

            // All requested native ads have finished loading (or failed), so inject them
            // into the items and show the list.


            return;

        }

        // Create the Builder object which will be used to create the AdLoader. Provide the
        // context and AdUnitId (nativeAdUnit).
        AdLoader.Builder builder = new AdLoader.Builder(context, getString(R.string.nativeid));

        // Set the AdListener, which is notified when an ad fails to load.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // If an ad fails to load, keep loading the remaining ads, and then load the
                // RecyclerView once all ads have been loaded or failed to load.
                Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                        + " load another.");
                // A failure still advances the count, so the chain always reaches the terminal
                // branch instead of retrying forever.
                loadNativeAd(adLoadCount + 1);

            }
        };

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                // Add the app install ad to the list.
                mNativeAds.add(appInstallAd);

                loadNativeAd(adLoadCount + 1);

            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {

                // Add the content ad to the list.
                mNativeAds.add(contentAd);

                loadNativeAd(adLoadCount + 1);

            }
        });

        // Assign the listener.
        builder.withAdListener(adListener);

        // Build the AdLoader and request an ad.
        builder.build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Starts the chain at attempt zero.
     */
    private void loadNativeAd() {
        loadNativeAd(0);
    }





    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    /**
     * Clears cached files, requests garbage collection, and installs offMainBgadapter on
     * m_Recycler1. initEvent3 must come after the adapter is created because it registers the
     * click listener on bgadapter.
     */
    public void offlinebg_views() {
        System.out.println("mainBgId" + mainBgId);


        deleteCache(getApplicationContext());
        freeMemory();
        bgadapter = new offMainBgadapter(context, FileNameStrings1, FileNameStringsnm1);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(layoutManager);
        m_Recycler1.setAdapter(bgadapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        initEvent3();
    }



    /**
     * Same cleanup as offlinebg_views, but installs newoflinbgMainfrmest over moflineframes.
     * Because the adapter holds that list object, ads inserted later become visible once
     * insertAdsBgCatO notifies it.
     */
    public void offlinebg_viewsfr() {
        System.out.println("mainBgId" + mainBgId);


        deleteCache(getApplicationContext());
        freeMemory();
        newInnerbgadapter = new newoflinbgMainfrmest(this, moflineframes);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(layoutManager);
        m_Recycler1.setAdapter(newInnerbgadapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
    }

    /**
     * Clears both lists first so repeated calls do not duplicate frames or reuse old ads. It then
     * builds one newitem per drawable with its index, name, drawable id and number (for example
     * index 1 gives "Love", fr2, 35) and starts the ad chain.
     */
    private void loadframes() {
        moflineframes.clear();
        mNativeAds.clear();


        for (int i = 0; i < mFramesList.length; i++) {

            String frameName = frbglist[i];
            int frameImage = mFramesList[i];
            int frameNum = frmNumList[i];

            newitem item = new newitem(i, frameName, frameImage, frameNum);
            moflineframes.add(item);


        }
        loadNativeAdO();
    }

    private void loadNativeAdO() {
        loadNativeAdO(0);
    }



    // Loads native ads one after another until BgCat_OF_ADS attempts have been made
    private void loadNativeAdO(int i) {

        if (i >= BgCat_OF_ADS) {
            insertAdsBgCatO();

        } else {
            new AdLoader.Builder(this, getString(R.string.nativeid))
                    .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

                        @Override
                        public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {

                            mNativeAds.add(nativeAppInstallAd);
                            loadNativeAdO(i + 1);
                        }
                    })
                    .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd nativeContentAd) {

                            mNativeAds.add(nativeContentAd);
                            loadNativeAdO(i + 1);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                            Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                                    + " load another.");
                            loadNativeAdO(i + 1);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        }
    }



    private void insertAdsBgCatO() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Example: 8 frames and 3 ads give offset 3, so ads go to indices 0, 3 and 6 and the list
        // grows to 11. With only 2 ads, the offset is 8/2+1 = 5, so they go to 0 and 5.
        int offset = (moflineframes.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds) {
            moflineframes.add(index, ad);
            index = index + offset;

        }
        // The list was changed after the adapter was attached, so the adapter must be told to
        // rebind.
        newInnerbgadapter.notifyDataSetChanged();

        String sized = "sizedisplay: " + moflineframes.size();
        String sizedAds = "sizedisplay: " + mNativeAds.size();
        Log.d(sized, sizedAds);


    }



    /**
     * Requests one native ad for the banner frame adds1, registering listeners only for the
     * requested ad types; if both flags are false, nothing is requested. Whichever type loads
     * replaces the frame's contents, video starts muted, and a failed load leaves the frame
     * unchanged.
     */
    private void refreshAd(boolean requestAppInstallAds, boolean requestContentAds) {

        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }

        String rate=  "requestAppInstallAds: " + requestAppInstallAds;
        String ratestring= "requestAppInstallAds: " + requestAppInstallAds;

        Log.d(rate , ratestring);
        if (requestAppInstallAds) {


            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    // Show the app install ad.

                    if (inneroffbgframe.this == null) {
                        return;
                    }
                    // Inflated without a parent because the view is added to adds1 by hand just
                    // below.
                    NativeAppInstallAdView adView
                            = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.small_app_install, null);
                    populateAppInstallAdView(appInstallAd, adView);
                    // Removing existing children first keeps at most one ad view in the frame.
                    adds1.removeAllViews();

                    adds1.addView(adView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    // Show the content ad.
                    if (inneroffbgframe.this == null) {
                        return;
                    }
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.smal_content, null);
                    populateContentAdView(contentAd, adView);
                    adds1.removeAllViews();

                    adds1.addView(adView);
                }
            });
        }

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted( true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }



    /**
     * Binds an app-install ad's assets to the inflated view. It uses the MediaView when the ad has
     * video content and otherwise shows the first image, hiding the unused view. setNativeAd comes
     * last, after every asset view is assigned.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
            NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();


        // The callback only defers to the default onVideoEnd, adding no behaviour of its own.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());



        MediaView mMediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

// Apps can check the VideoController's hasVideoContent property to determine if the
// NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mMediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mMediaView.setVisibility(View.GONE);

// At least one image is guaranteed.
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());

        }

// Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);



    }

    /**
     * Binds a content ad's headline, image, body and call-to-action views. The image is set only
     * when the ad supplies at least one, otherwise the image view keeps its layout content.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
            NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }








    /**
     * Requests a rewarded video only when none is already loaded, so an ad that is ready is not
     * replaced.
     */
    private void loadRewardedVideoAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }


    /**
     * Routes taps on offMainBgadapter items by the global Const.firstview: 0 opens the frame path
     * via addframeItem, any other value takes the background path via addBgItem, passing the
     * tapped position through.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {


                if (Const.firstview == 0) {

                    addframeItem(position);
                } else {
                    addBgItem(position);
                }
            }
        });
    }
    /**
     * Shows the interstitial if it is ready. Otherwise it starts a new load unless one is already
     * loading or loaded, so a later call can show it.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
        else {
            if(mInterstitialAd.isLoading() || mInterstitialAd.isLoaded())
            {
            }
            else {
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        }

    }
    /**
     * Starts a fresh interstitial request unconditionally, replacing the shared adRequest.
     */
    private void loadIntAdd() {


        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load","loading 1");
    }








    /**
     * Runs only when the system does not report low memory. It recycles the previous
     * Const.frame_view to release its pixels before replacing it and decodes the drawable resource
     * identified by position. It then sets ColorsViewframe.frame_img's background to that bitmap
     * and finishes this screen.
     */
    private void addBgItem(int position) {


        ActivityManager.MemoryInfo mi = getAvailableMemory();


        if (!mi.lowMemory) {
            if (Const.frame_view != null) {
                Const.frame_view.recycle();
                Const.frame_view = null;
            }
            deleteCache(context);


            // Const.frame_view was cleared just above, so this branch decodes a new bitmap.
            if (Const.frame_view == null) {

                Const.frame_view = BitmapFactory.decodeResource(getResources(),
                        position);
            } else {

                Toast toast = Toast.makeText(inneroffbgframe.this,
                        "Error", Toast.LENGTH_SHORT);
                toast.show();

            }
            float density = getResources().getDisplayMetrics().density;


            Matrix matrix = new Matrix();


            // With an identity Matrix the bitmap keeps its full width and height, with no scaling
            // or rotation.
            Const.frame_view = Bitmap.createBitmap(Const.frame_view, 0, 0,
                    Const.frame_view.getWidth(),
                    Const.frame_view.getHeight(), matrix, true);


            // Shared flags on Const are set before control returns to ColorsViewframe.
            Const.nav = 0;
            Const.bglock = 1;
            if (Const.frame_view != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    BitmapDrawable background = new BitmapDrawable(getResources(), Const.frame_view);

                    // Writes straight into ColorsViewframe's static frame_img, so that field must
                    // already refer to a live view.
                    ColorsViewframe.frame_img.setBackground(background);

                }

            }
            // Resets ColorsViewframe's static colorclick flag before this screen closes.
            ColorsViewframe.colorclick = false;
            finish();
        } else {
            // Under low memory nothing is decoded and the previous state is left as it was.
            Toast toast = Toast.makeText(this, "Memory Full", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Same low-memory check, recycle and decode as addBgItem, but then launches ColorsViewframe
     * instead of setting a background.
     */
    private void addframeItem(int position) {
        ActivityManager.MemoryInfo mi = getAvailableMemory();


        if (!mi.lowMemory) {
            if (Const.frame_view != null) {
                Const.frame_view.recycle();
                Const.frame_view = null;
            }
            deleteCache(context);


            if (Const.frame_view == null) {
                Const.frame_view = BitmapFactory.decodeResource(getResources(),
                        position);
            } else {

                Toast toast = Toast.makeText(inneroffbgframe.this,
                        "Error", Toast.LENGTH_SHORT);
                toast.show();

            }

            float density = getResources().getDisplayMetrics().density;


            Matrix matrix = new Matrix();


            Const.frame_view = Bitmap.createBitmap(Const.frame_view, 0, 0,
                    Const.frame_view.getWidth(),
                    Const.frame_view.getHeight(), matrix, true);


            Const.nav = 0;
            Const.bglock = 1;

            Intent i = new Intent(getApplication(), ColorsViewframe.class);


                // On Jelly Bean and later it starts with a zoom animation and this activity stays
                // on the back stack. On older versions it starts plainly and finishes this
                // activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivity(i,ActivityOptions.makeCustomAnimation(context,R.anim.zoom_in,R.anim.zoom_out).toBundle());

                } else {
                    startActivity(i);
                    finish();
                }



        } else {
            Toast toast = Toast.makeText(this, "Memory Full", Toast.LENGTH_LONG);
            toast.show();
        }
    }



    /**
     * Returns a snapshot of system memory; only its lowMemory flag is consulted by the item
     * handlers.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage; these calls are requests,
     * not guarantees.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Exceptions are swallowed so a failed cache cleanup never interrupts the caller's flow.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: children are removed before their directory. It stops and returns false
     * at the first child that cannot be deleted, and returns false for null or a path that does
     * not exist.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public static class Utility {


        /**
         * Converts screen width to dp and divides by 100, truncating. Example: 1080 px at density
         * 3 is 360 dp, giving 3 columns; widths under 100 dp give 0.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            float scalingFactor = 100; // The smaller it is, the more columns fit.

            int columnCount = (int) ((displayMetrics.widthPixels / displayMetrics.density) / scalingFactor);

            return columnCount;
        }

    }

    public static class InternetConnection {
        /**
         * Returns true only when the active network is Wi-Fi or mobile; no active network or any
         * other type gives false.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }

            return false;
        }
    }


    /**
     * Scales the longer side to maxSize and keeps the aspect ratio. Example: 4000x3000 with
     * maxSize 1000 has ratio 1.33, giving 1000x750. Portrait and square images take the else
     * branch, so a square becomes maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


}
