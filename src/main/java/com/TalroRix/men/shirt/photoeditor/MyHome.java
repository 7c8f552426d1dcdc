/*
 * Lists the image files of two external-storage folders, the app's photo folder and "/favorites",
 * newest first in a two-column staggered grid, with a Photos tab and a Favorites tab to switch
 * between them. Each tab rebuilds its list from disk on selection. When a network is reported, a
 * tab also fetches one native ad per ten files through a chain of ad loads, then splices the ads
 * into the list and rebinds the adapter. Const.favval marks the current tab so that an ad chain
 * started by a tab that was left stops. The toolbar container slides away and back as the grid
 * scrolls.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.TalroRix.men.shirt.photoeditor.adapter.favphotoadapter;
import com.TalroRix.men.shirt.photoeditor.adapter.offMainBgadapter;
import com.TalroRix.men.shirt.photoeditor.adapter.photoadapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Grid state is kept per tab: movies3 and mNativeAds4 for Photos, favmovies3 and mNativeAds5 for
 * Favorites, each with its file count and wanted ad count. listFile and the path and name arrays
 * are overwritten by whichever tab loaded last.
 */
public class MyHome extends AppCompatActivity {
    private String TAG;
    AppUtility appUtility;
    photoadapter myPhotoAdapter4;
    favphotoadapter myfavPhotoAdapter;
    private RecyclerView m_Recycler1;
    private LinearLayout mToolbarContainer;
    private TextView txtTitle, photo1,photo2;
    /**
     * Number of files found in the photo folder on the last online load; together with count_ads4
     * it feeds the Photos ad chain.
     */
    private int itemcount4;
    private int itemcount5;
    private int mainstickerId, mainstickerCatId;
    /**
     * Last folder listing, sorted newest first; both tabs write it.
     */
    private File[] listFile;
    private int mainBgId, mainCategoryId;
    private LinearLayout imgBack;
    private String interstiaid;
    private InterstitialAd mInterstitialAd;
    RewardedVideoAd mRewardedVideoAd;
    String APP_ID;
    String AD_UNIT_ID;
    /**
     * Number of native ads the Photos chain requests: one per full ten files.
     */
    private int count_ads4;
    private int count_ads5;
    Button cancel,exit;

    private AdRequest adRequest;
    private String[] FilePathStrings;
    private String[] FileNameStrings;

    private int mToolbarHeight;
    private InterstitialAd interstitialAd;

    String[] FileNameStringsnm1 = {"1", "2", "3","4", "5", "6","7", "8", "9","10"};
    String url = "https://www.shirtstudio.example/appservice/webservice/get_appimages.php";
    /**
     * Row items for the Photos grid: Movie1 entries for files, plus NativeAd objects once ads are
     * spliced in, so the adapter receives a list of mixed types.
     */
    private List<Object> movies3;
    private List<Object> favmovies3;
offMainBgadapter bgadapter;
    private Bitmap mFrame;
    final Context context = this;

    private TabLayout tabLayout;
    private int tabposition;

    /**
     * Order matters here. initComponent must run before the scroll listener fires and before any
     * storage check, because it sets mToolbarHeight and creates appUtility. The listing block at
     * the end fills the grid for the first tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_photo);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        imgBack = (LinearLayout) findViewById(R.id.imgBack);

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);

        interstiaid = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
        mToolbarContainer = (LinearLayout) findViewById(R.id.toolbarContainer);


        initComponent();

        // The toolbar container sits over the list, so the top padding is the toolbar height plus
        // the tab height, which keeps the first row from being hidden under it.
        int padding = Utils.getToolbarHeight(this) + Utils.getTabsHeight(this);
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                padding,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom()
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new HidingScrollListener(this) {
            @Override
            public void onMoved(int distance) {
                // The container moves up by the scrolled distance the listener reports, so the
                // toolbar follows the scroll.
                mToolbarContainer.setTranslationY(-distance);
            }

            @Override
            public void onShow() {
                mToolbarContainer.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onHide() {
                // Slides the container up by the full toolbar height, read from the field that
                // initComponent set.
                mToolbarContainer.animate().translationY(-mToolbarHeight).setInterpolator(new AccelerateInterpolator(2)).start();
            }
        });


        // Const.favval is 0 while Photos is shown and 1 while Favorites is shown; loadNativeAd4
        // and loadNativeAd5 check it before each step.
        Const.favval = 0;
        movies3 = new ArrayList<>();
        favmovies3 = new ArrayList<>();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Photos"));
        tabLayout.addTab(tabLayout.newTab().setText("Favorites"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        tabLayout.setSelectedTabIndicatorHeight(8);
        tabposition = 0;
        // The tab is selected before the listener is attached, so this selection does not run
        // onTabSelected; the first list comes from the block after the listener.
        tabLayout.getTabAt(tabposition).select();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0: {

                        // Clearing the ads and the rows first keeps a repeat visit from adding the
                        // same files a second time.
                        mNativeAds4.clear();
                        movies3.clear();

                        Const.favval = 0;
                        if (InternetConnection.checkConnection(context)) //Internet Available
                        {

                            // Files are listed only when storage is both available and writeable;
                            // otherwise no new adapter is set here.
                            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {
                                String mPathPhoto = Environment.getExternalStorageDirectory().toString();
                                String fname = AppUtility.photodir;
                                File directory1 = new File(mPathPhoto, "" + fname + "");
                                if (!directory1.exists()) {
                                    // Creating a missing folder makes a first run list an empty
                                    // folder, which gives zero rows.
                                    directory1.mkdirs();
                                }
                                listFile = directory1.listFiles();
                                if (listFile == null) listFile = new File[0]; // not readable: nothing to list

                                FilePathStrings = new String[listFile.length];
                                FileNameStrings = new String[listFile.length];

                                Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);
                                // Sorts by last-modified time, newest first: the later file
                                // compares as -1 and goes ahead, and equal times compare as 0.
                                Arrays.sort(listFile, new Comparator() {
                                    public int compare(Object o1, Object o2) {

                                        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                            return -1;
                                        } else if (((File) o1).lastModified() < ((File) o2)
                                                .lastModified()) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }

                                });


                                for (int i = 0; i < listFile.length; i++) {
                                    Log.d("FilePathStrings[i]: " + i, "i: " + i);

                                    Log.i("Pre sorted",
                                            "File last modified @ : "
                                                    + new Date(listFile[i].lastModified()).toString());
                                    // Each file becomes a Movie1 of its name and absolute path, in
                                    // sorted order, and the two parallel arrays get the same
                                    // values at the same index.
                                    Movie1 list = new Movie1(listFile[i].getName(), listFile[i].getAbsolutePath());
                                    movies3.add(list);
                                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                                    FileNameStrings[i] = listFile[i].getName();

                                }
                                itemcount4 = listFile.length;
                                // Integer division gives one ad per full ten files: 25 files give
                                // 2, and 9 files give 0.
                                count_ads4 = (itemcount4 / 10);
                                // Starts the ad chain, which ends in loadMenu4 binding a new
                                // adapter over the list with its ads. The adapter set below shows
                                // the files without ads until then.
                                loadNativeAd4();
                                movies3 = getRecyclerViewItems4();
                                Log.d("movies1122: " + movies3.size(), "movies1212: " + movies3.size());
                                StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                                m_Recycler1.setLayoutManager(gaggeredGridLayoutManager);
                                m_Recycler1.setHasFixedSize(true);
                                m_Recycler1.setAnimation(null);
                                myPhotoAdapter4 = new photoadapter(context, movies3);
                                System.out.println("movies3" + movies3);

                                m_Recycler1.setAdapter(myPhotoAdapter4);

                            }
                        } else {
                            // Without a network the same listing is shown, but no ad chain is
                            // started and no ads are inserted.
                            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {
                                String mPathPhoto = Environment.getExternalStorageDirectory().toString();
                                String fname = AppUtility.photodir;
                                File directory1 = new File(mPathPhoto, "" + fname + "");
                                if (!directory1.exists()) {
                                    directory1.mkdirs();
                                }
                                listFile = directory1.listFiles();
                                if (listFile == null) listFile = new File[0]; // not readable: nothing to list

                                FilePathStrings = new String[listFile.length];
                                FileNameStrings = new String[listFile.length];
                                Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);
                                Arrays.sort(listFile, new Comparator() {
                                    public int compare(Object o1, Object o2) {


                                        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                            return -1;
                                        } else if (((File) o1).lastModified() < ((File) o2)
                                                .lastModified()) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }

                                });

                                for (int i = 0; i < listFile.length; i++) {
                                    Log.d("FilePathStrings[i]: " + i, "i: " + i);
                                    Log.i("Pre sorted", "File last modified @ : " + new Date(listFile[i].lastModified()).toString());
                                    Movie1 list = new Movie1(listFile[i].getName(), listFile[i].getAbsolutePath());
                                    movies3.add(list);
                                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                                    FileNameStrings[i] = listFile[i].getName();

                                }
                                movies3 = getRecyclerViewItems4();
                                Log.d("movies1122: " + movies3.size(), "movies1212: " + movies3.size());
                                StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                                m_Recycler1.setLayoutManager(gaggeredGridLayoutManager);
                                m_Recycler1.setHasFixedSize(true);
                                m_Recycler1.setAnimation(null);
                                myPhotoAdapter4 = new photoadapter(context, movies3);
                                System.out.println("movies3" + movies3);

                                m_Recycler1.setAdapter(myPhotoAdapter4);
                            }
                        }
                    }
                    break;

                    case 1: {
                        mNativeAds5.clear();
                        favmovies3.clear();
                        Const.favval = 1;


                        if (InternetConnection.checkConnection(context)) //Internet Available
                        {
                            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {
                                String mPathPhoto = Environment.getExternalStorageDirectory().toString();
                                // Favorites come from a fixed "/favorites" folder under external
                                // storage, not from AppUtility.photodir.
                                String fname = "/favorites";
                                File directory1 = new File(mPathPhoto, "" + fname + "");
                                if (!directory1.exists()) {
                                    directory1.mkdirs();
                                }
                                listFile = directory1.listFiles();
                                if (listFile == null) listFile = new File[0]; // not readable: nothing to list
                                FilePathStrings = new String[listFile.length];
                                FileNameStrings = new String[listFile.length];
                                Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);
                                Arrays.sort(listFile, new Comparator() {
                                    public int compare(Object o1, Object o2) {


                                        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                            return -1;
                                        } else if (((File) o1).lastModified() < ((File) o2)
                                                .lastModified()) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }

                                });


                                for (int i = 0; i < listFile.length; i++) {
                                    Log.d("FilePathStrings[i]: " + i, "i: " + i);
                                    Log.i("Pre sorted",
                                            "File last modified @ : "
                                                    + new Date(listFile[i].lastModified()).toString());
                                    Movie1 list = new Movie1(listFile[i].getName(),
                                            listFile[i].getAbsolutePath());
                                    favmovies3.add(list);
                                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                                    FileNameStrings[i] = listFile[i].getName();

                                }
                                itemcount5 = listFile.length;
                                // Same rule as the Photos tab: 35 favorites give 3 ads, and fewer
                                // than ten give none.
                                count_ads5 = (itemcount5 / 10);

                                // Runs the Favorites chain, which ends in favinsertAdsInMenuItems4
                                // and favloadMenu4 rebinding the grid.
                                loadNativeAd5();
                                favmovies3 = favgetRecyclerViewItems4();
                                Log.d("movies1122: " + favmovies3.size(), "movies1212: " + favmovies3.size());
                                StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                                m_Recycler1.setLayoutManager(gaggeredGridLayoutManager);
                                m_Recycler1.setHasFixedSize(true);
                                m_Recycler1.setAnimation(null);
                                myfavPhotoAdapter = new favphotoadapter(context, favmovies3);
                                System.out.println("favmovies3" + favmovies3);

                                m_Recycler1.setAdapter(myfavPhotoAdapter);

                            }
                        } else {
                            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {
                                String mPathPhoto = Environment.getExternalStorageDirectory().toString();
                                String fname = "/favorites";
                                File directory1 = new File(mPathPhoto, "" + fname + "");
                                if (!directory1.exists()) {
                                    directory1.mkdirs();
                                }
                                listFile = directory1.listFiles();
                                if (listFile == null) listFile = new File[0]; // not readable: nothing to list
                                FilePathStrings = new String[listFile.length];
                                FileNameStrings = new String[listFile.length];
                                Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);
                                Arrays.sort(listFile, new Comparator() {
                                    public int compare(Object o1, Object o2) {


                                        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                                            return -1;
                                        } else if (((File) o1).lastModified() < ((File) o2)
                                                .lastModified()) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }

                                });

                                for (int i = 0; i < listFile.length; i++) {
                                    Log.d("FilePathStrings[i]: " + i, "i: " + i);
                                    Log.i("Pre sorted", "File last modified @ : " + new Date(listFile[i].lastModified()).toString());
                                    Movie1 list = new Movie1(listFile[i].getName(), listFile[i].getAbsolutePath());
                                    favmovies3.add(list);
                                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                                    FileNameStrings[i] = listFile[i].getName();

                                }
                                favmovies3 = favgetRecyclerViewItems4();
                                Log.d("movies1122: " + favmovies3.size(), "movies1212: " + favmovies3.size());
                                StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                                m_Recycler1.setLayoutManager(gaggeredGridLayoutManager);
                                m_Recycler1.setHasFixedSize(true);
                                m_Recycler1.setAnimation(null);
                                myfavPhotoAdapter = new favphotoadapter(context, favmovies3);
                                System.out.println("favmovies3" + favmovies3);

                                m_Recycler1.setAdapter(myfavPhotoAdapter);
                            }
                        }
                    }
                    break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Initial fill for the Photos tab, using the same steps as tab 0. Online, no adapter is
        // set directly; loadNativeAd4 binds it when the chain ends. With under ten files that
        // happens at once, because count_ads4 is 0.
        if (InternetConnection.checkConnection(context)) //Internet Available
        {

            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {
                String mPathPhoto = Environment.getExternalStorageDirectory().toString();
                String fname = AppUtility.photodir;
                File directory1 = new File(mPathPhoto, "" + fname + "");
                if (!directory1.exists()) {
                    directory1.mkdirs();
                }
                listFile = directory1.listFiles();
                if (listFile == null) listFile = new File[0]; // not readable: nothing to list

                FilePathStrings = new String[listFile.length];
                FileNameStrings = new String[listFile.length];

                Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);
                Arrays.sort(listFile, new Comparator() {
                    public int compare(Object o1, Object o2) {

                        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                            return -1;
                        } else if (((File) o1).lastModified() < ((File) o2)
                                .lastModified()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                });


                for (int i = 0; i < listFile.length; i++) {
                    Log.d("FilePathStrings[i]: " + i, "i: " + i);

                    Log.i("Pre sorted",
                            "File last modified @ : "
                                    + new Date(listFile[i].lastModified()).toString());
                    Movie1 list = new Movie1(listFile[i].getName(), listFile[i].getAbsolutePath());
                    movies3.add(list);
                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                    FileNameStrings[i] = listFile[i].getName();

                }
                itemcount4 = listFile.length;
                count_ads4 = (itemcount4 / 10);
                loadNativeAd4();
            }
        } else {
            if (appUtility.isExternalStorageAvailable() && appUtility.isExternalStorageAvailableAndWriteable()) {
                String mPathPhoto = Environment.getExternalStorageDirectory().toString();
                String fname = AppUtility.photodir;
                File directory1 = new File(mPathPhoto, "" + fname + "");
                if (!directory1.exists()) {
                    directory1.mkdirs();
                }
                listFile = directory1.listFiles();
                if (listFile == null) listFile = new File[0]; // not readable: nothing to list

                FilePathStrings = new String[listFile.length];
                FileNameStrings = new String[listFile.length];
                Log.d("this.listFile.length " + listFile.length, "i: " + listFile.length);
                Arrays.sort(listFile, new Comparator() {
                    public int compare(Object o1, Object o2) {


                        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                            return -1;
                        } else if (((File) o1).lastModified() < ((File) o2)
                                .lastModified()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                });

                for (int i = 0; i < listFile.length; i++) {
                    Log.d("FilePathStrings[i]: " + i, "i: " + i);
                    Log.i("Pre sorted", "File last modified @ : " + new Date(listFile[i].lastModified()).toString());
                    Movie1 list = new Movie1(listFile[i].getName(), listFile[i].getAbsolutePath());
                    movies3.add(list);
                    FilePathStrings[i] = listFile[i].getAbsolutePath();
                    FileNameStrings[i] = listFile[i].getName();

                }
                movies3 = getRecyclerViewItems4();
                Log.d("movies1122: " + movies3.size(), "movies1212: " + movies3.size());
                StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                m_Recycler1.setLayoutManager(gaggeredGridLayoutManager);
                m_Recycler1.setHasFixedSize(true);
                m_Recycler1.setAnimation(null);
                myPhotoAdapter4 = new photoadapter(context, movies3);
                System.out.println("movies3" + movies3);

                m_Recycler1.setAdapter(myPhotoAdapter4);
            }
        }

    }
    /**
     * Makes the toolbar the action bar, with a back arrow that calls onBackPressed. It offsets the
     * title start by a quarter of the screen width, for example 270 px on a 1080 px-wide screen,
     * stores the toolbar height for the hide animation and creates appUtility.
     */
    void initComponent() {

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        setTitle("Photos");


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitleMarginStart(width / 4);


        mToolbarHeight = Utils.getToolbarHeight(this);

        appUtility = new AppUtility(this);
    }
    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile; any other
     * type, or no active network, gives false.
     */
    public static class InternetConnection {
        /**
         * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            final android.net.NetworkInfo wifi = connMgr
                    .getActiveNetworkInfo();

            if (wifi != null) {
                // connected to wifi
                if (wifi.getType() == ConnectivityManager.TYPE_WIFI)
                    return true;
                    // connected to the mobile provider's data plan
                else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE)
                    return true;
            } else {
                // not connected to the internet
                return false;
            }
            return false;
        }
    }

    /**
     * Ads collected by the Photos chain; the Photos tab clears this list on selection, and
     * insertAdsInMenuItems4 reads it.
     */
    private List<NativeAd> mNativeAds4 = new ArrayList<NativeAd>();
    private List<NativeAd> mNativeAds5 = new ArrayList<NativeAd>();
    /**
     * Returns the field itself, so assigning the result back to movies3 leaves the list unchanged.
     */
    public List<Object> getRecyclerViewItems4() {

        return this.movies3;
    }
    /**
     * Splices the loaded ads into movies3, starting at position 10 and then every offset rows.
     * With 25 files and 2 ads, offset is 25 / 2 + 1 = 13, so the ads land at positions 10 and 23.
     * A list of ten rows or fewer gets no ads.
     */
    private void insertAdsInMenuItems4() {
        if (mNativeAds4.size() <= 0) {
            return;
        }
        int offset = (movies3.size() / mNativeAds4.size()) + 1;
        if (movies3.size() > 10) {
            Log.d("offset4: " + offset, "mNativeAds4: " + mNativeAds4.size());
            int index = 10;
            for (NativeAd ad : mNativeAds4) {
                if (index < 10) {
                    continue;
                } else {
                    movies3.add(index, ad);
                    index = index + offset;
                }
                Log.d("movies1: " + movies3.size(), "movies1: " + movies3.size());
            }

        }
        Log.d("movies1: " + movies3.size(), "movies1: " + movies3.size());
    }

    /**
     * Binds a fresh two-column staggered adapter over movies3 with its ads; the Photos ad chain
     * calls this as its last step.
     */
    private void loadMenu4() {
        movies3 = getRecyclerViewItems4();
        Log.d("movies1122: " + movies3.size(), "movies1212: " + movies3.size());
        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        m_Recycler1.setLayoutManager(gaggeredGridLayoutManager);
        m_Recycler1.setHasFixedSize(true);
        m_Recycler1.setAnimation(null);

        myPhotoAdapter4 = new photoadapter(this, movies3);

        m_Recycler1.setAdapter(myPhotoAdapter4);
    }

public List<Object> favgetRecyclerViewItems4() {

    return this.favmovies3;
}

    /**
     * Does the same splicing for favmovies3 and mNativeAds5: from position 10, every
     * favmovies3.size() / ads + 1 rows, and only when there are more than ten rows.
     */
    private void favinsertAdsInMenuItems4() {
        if (mNativeAds5.size() <= 0) {
            return;
        }
        int offset = (favmovies3.size() / mNativeAds5.size()) + 1;
        if (favmovies3.size() > 10) {
            Log.d("offset4: " + offset, "mNativeAds5: " + mNativeAds5.size());
            int index = 10;
            for (NativeAd ad : mNativeAds5) {
                if (index < 10) {
                    continue;
                } else {
                    favmovies3.add(index, ad);
                    index = index + offset;
                }
                Log.d("favmovies3: " + favmovies3.size(), "index4: " + index);
            }

        }
        Log.d("movies1: " + favmovies3.size(), "movies1: " + favmovies3.size());
    }

    /**
     * Favorites counterpart of loadMenu4, called at the end of the Favorites ad chain; it also
     * sets myphoto to 1.
     */
    private void favloadMenu4() {
        myphoto = 1;
        favmovies3 = favgetRecyclerViewItems4();
        Log.d("movies1122: " + favmovies3.size(), "movies1212: " + favmovies3.size());
        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        m_Recycler1.setLayoutManager(gaggeredGridLayoutManager);
        m_Recycler1.setHasFixedSize(true);
        m_Recycler1.setAnimation(null);

        myfavPhotoAdapter = new favphotoadapter(this, favmovies3);

        m_Recycler1.setAdapter(myfavPhotoAdapter);
    }

    public int myphoto = 0;

    /**
     * Entry point of the Photos chain, with the step count starting at 0.
     */
    private void loadNativeAd4() {
        loadNativeAd4(0);
    }

    private void loadNativeAd5() {
        loadNativeAd5(0);
    }

    /**
     * Each step requests one native ad. Success and failure both start the next step with the
     * count plus one, so while Favorites stays selected and each request reports back, the chain
     * makes count_ads5 requests. It then inserts however many ads arrived and rebinds the grid.
     */
    private void loadNativeAd5(final int adLoadCount4) {
        if (Const.favval != 1) {
            return; // the Favorites tab was left: its late ads go nowhere
        }
        Log.d("adLoadCount4: " + adLoadCount4, "count_ads4: " + count_ads5);

        // With count_ads5 at 0, as for fewer than ten favorites, the first step ends here and
        // binds the grid with no ads.
        if (adLoadCount4 >= count_ads5) {
            Log.d("adLoadCount4: " + adLoadCount4, "adLoadCount4: " + adLoadCount4);
            int value4 = count_ads5 + itemcount5;
            Log.d("value4: " + value4, "count_ads4: " + count_ads5);
            favinsertAdsInMenuItems4();
            favloadMenu4();
            Log.d("value:insert " + value4, "adLoadCount4:insert  " + adLoadCount4);
            return;
        }
        Log.d("adLoadCount4:114 " + adLoadCount4, "adLoadCount4:114 " + adLoadCount4);
        // Either native format is accepted, app-install or content, and both go into the same
        // list.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeid));
        AdLoader adLoader = builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                mNativeAds5.add(ad);
                loadNativeAd5(adLoadCount4 + 1);
            }
        }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                mNativeAds5.add(ad);
                loadNativeAd5(adLoadCount4 + 1);

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadNativeAd5(adLoadCount4 + 1);

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Photos counterpart of loadNativeAd5: requests ads one after another until the count reaches
     * count_ads4, collects the loaded ones in mNativeAds4, then splices and rebinds. For example,
     * 25 files give count_ads4 2, so steps 0 and 1 request ads and step 2 inserts.
     */
    private void loadNativeAd4(final int adLoadCount4) {
        if (Const.favval != 0) {
            return; // the Photos tab was left: its late ads go nowhere
        }
        Log.d("adLoadCount4: " + adLoadCount4, "count_ads4: " + count_ads4);

        if (adLoadCount4 >= count_ads4) {
            Log.d("adLoadCount4: " + adLoadCount4, "adLoadCount4: " + adLoadCount4);
            int value4 = count_ads4 + itemcount4;
            Log.d("value4: " + value4, "count_ads4: " + count_ads4);
            insertAdsInMenuItems4();
            loadMenu4();
            Log.d("value:insert " + value4, "adLoadCount4:insert  " + adLoadCount4);
            return;
        }
        Log.d("adLoadCount4:114 " + adLoadCount4, "adLoadCount4:114 " + adLoadCount4);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeid));
        AdLoader adLoader = builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                mNativeAds4.add(ad);
                // The count is compared with count_ads4 as it stands when the ad arrives, and a
                // tab reload can have changed that value since the request.
                if (adLoadCount4 < count_ads4) {
                    loadNativeAd4(adLoadCount4 + 1);
                }
            }
        }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                mNativeAds4.add(ad);
                if (adLoadCount4 < count_ads4) {
                    loadNativeAd4(adLoadCount4 + 1);
                }

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load still moves on to the next step, so mNativeAds4 can end up holding
                // fewer ads than count_ads4.
                if (adLoadCount4 < count_ads4) {
                    loadNativeAd4(adLoadCount4 + 1);
                }
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Closes the activity and plays the same fade that was used on entry.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
