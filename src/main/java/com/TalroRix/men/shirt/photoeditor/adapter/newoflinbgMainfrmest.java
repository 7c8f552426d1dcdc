/*
 * Shows a staggered grid that mixes native ads with frame images, and opens the frame editor when
 * an image is tapped. Each list element's runtime class picks its view type, layout and binding.
 * Ad rows span every column, and frame rows load their image through Picasso. Every frame view
 * holder builds a new interstitial ad into one adapter field, so the ad shown is always the one
 * from the most recently created holder. A tap stores the position and decoded bitmap in static
 * fields of Const, then starts ColorsViewframe; on even positions a loaded interstitial is shown
 * first.
 */
package com.TalroRix.men.shirt.photoeditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalroRix.men.shirt.photoeditor.ColorsViewframe;
import com.TalroRix.men.shirt.photoeditor.Const;
import com.TalroRix.men.shirt.photoeditor.NativeAppInstallAdViewHoldertest;
import com.TalroRix.men.shirt.photoeditor.NativeContentAdViewHoldertest;
import com.TalroRix.men.shirt.photoeditor.R;
import com.TalroRix.men.shirt.photoeditor.newitem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

public class newoflinbgMainfrmest extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each code must map to the same holder class in both places.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    /**
     * Holds NativeAppInstallAd, NativeContentAd or newitem elements; any other class falls through
     * to the frame type and is cast to newitem on bind.
     */
    private final List<Object> mRecyclerViewItems;
    public Context context;
    private ImageView menu_item_price;
    /**
     * Request and interstitial are shared by every MenuItemViewHolder, which each replace them,
     * and by displayInterstitial and loadIntAdd.
     */
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    private String interstiaid;


    public newoflinbgMainfrmest(Context context,List<Object> recyclerViewItems) {

        this.context = context;
        this.mRecyclerViewItems = recyclerViewItems;
    }


    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The type is found by instanceof checks in order, so an element that is neither ad class
        // is treated as a frame item.
        final Object recyclerViewItem = mRecyclerViewItems.get(position);
        if (recyclerViewItem instanceof NativeAppInstallAd) {
            return NATIVE_APP_INSTALL_AD_VIEW_TYPE;
        } else if (recyclerViewItem instanceof NativeContentAd) {
            return NATIVE_CONTENT_AD_VIEW_TYPE;
        } else {
            return MENU_ITEM_VIEW_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_app_install, parent, false);
                return new NativeAppInstallAdViewHoldertest(v1);
            case NATIVE_CONTENT_AD_VIEW_TYPE:
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_content, parent, false);
                return new NativeContentAdViewHoldertest(v2);

            case MENU_ITEM_VIEW_TYPE:
            default:
                View menuItemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.frames, parent, false);
                return new MenuItemViewHolder(menuItemLayoutView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final MenuItemViewHolder holder;


        switch (getItemViewType(position)) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                NativeAppInstallAd nativeAppInstallAd =
                        (NativeAppInstallAd) mRecyclerViewItems.get(position);
                // The cast needs the RecyclerView to use a StaggeredGridLayoutManager. setFullSpan
                // makes the ad row cover all columns instead of one cell.
                StaggeredGridLayoutManager.LayoutParams layoutParams1 = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView
                        .getLayoutParams();
                layoutParams1.setFullSpan(true);
                populateAppInstallAdView(nativeAppInstallAd, (NativeAppInstallAdView) viewHolder.itemView);
                break;
            case NATIVE_CONTENT_AD_VIEW_TYPE:
                NativeContentAd nativeContentAd =
                        (NativeContentAd) mRecyclerViewItems.get(position);
                StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView
                        .getLayoutParams();
                layoutParams2.setFullSpan(true);
                populateContentAdView(nativeContentAd, (NativeContentAdView) viewHolder.itemView);
                break;
            case MENU_ITEM_VIEW_TYPE:
            default:

            // Only frame elements reach this branch, because the ad types bind above, so the cast
            // to newitem matches the element.
            holder = (MenuItemViewHolder) viewHolder;
            newitem curritem = (newitem) mRecyclerViewItems.get(position);
            // The progress drawable shows while loading. On failure, one of the eight pastel
            // ColorDrawables is picked at random. onSuccess makes the image visible; errors need
            // no handling because the error drawable is already set.
            Picasso.with(context).load(curritem.getImageLink()).placeholder(R.drawable.progress).error(getRandomDrawbleColor()).into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    holder.imageView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onError() {

                }
            });
            break;
        }
    }


    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        // The video controller is read first because hasVideoContent below decides whether the
        // MediaView or the ImageView is shown.
        VideoController vc = nativeAppInstallAd.getVideoController();


        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });
        // Registers the layout's headline, body and call-to-action views as the ad's assets before
        // they are filled and before setNativeAd is called.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // With video, the MediaView is registered and the static image hidden. Without video, the
        // first image is used and the MediaView hidden, so the ad must carry at least one image or
        // get(0) throws.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {

            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            mainImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }

        // Called last so the ad is attached after all its asset views are registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Only reads the asset views through the getters, so the headline, body, call-to-action and
     * image views must already be registered on adView before this runs.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // An empty image list leaves the image view as it was instead of failing on get(0).
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Eight fallback colours for frame images that fail to load; getRandomDrawbleColor picks from
     * them.
     */
    private ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C"))
    };

    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView movieGenre;
        /**
         * Dims the image from full opacity to half when tapped.
         */
        private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.5F);

        MenuItemViewHolder(View view) {
            super(view);
            imageView = (ImageView) itemView.findViewById(R.id.image);

            // These lines write to the adapter's fields, so each new holder replaces the shared
            // interstitial and starts a fresh load, discarding the previous one.
            interstiaid = context.getString(R.string.interstial);

            mInterstitialAd = new InterstitialAd(context);

            mInterstitialAd.setAdUnitId(interstiaid);
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final int position = getAdapterPosition();
            imageView.startAnimation(buttonClick);
            Log.d("positionbg: " + position, "position: " + position);

            // Fetched before the branch because every path reads the id, name, genre and image
            // link from it.
            final newitem imageinfo = (newitem) mRecyclerViewItems.get(position);
            // Even positions show the interstitial first (if loaded) and open the editor once it is closed
            if(position%2==0 ) {
                if (mInterstitialAd.isLoaded()) {
                    displayInterstitial();
                    // The listener is attached right after show() is requested; its onAdClosed
                    // runs later, when the user dismisses the ad.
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

                            // Static state is set before the activity starts so it is in place
                            // when the activity launches. decodeResource takes an int, so
                            // getImageLink yields a drawable resource id.
                            Const.bgcatid = position ;
                            Const.frame_view = BitmapFactory.decodeResource(context.getResources(), imageinfo.getImageLink());
                            Intent i = new Intent(context, ColorsViewframe.class);
                            // NEW_TASK is needed because the activity is started from the
                            // application context, not from an Activity.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("bgid", 100);
                            i.putExtra("bgcatId", imageinfo.getId());
                            i.putExtra("bgcatonineId", imageinfo.getMovieGenre());
                            i.putExtra("bgcatname", imageinfo.getname());
                            i.putExtra("bgfra", imageinfo.getImageLink());
                            context.getApplicationContext().startActivity(i);
                            // Requests the next interstitial after the editor opens, so a later
                            // even-position tap can show an ad again.
                            loadIntAdd();
                        }

                    });
                }

else {
    // No ad is ready, so a new load starts without checking isLoading and the editor opens
    // straight away. This intent carries no bgfra extra, unlike the one sent after the ad closes.
    loadIntAdd();
    Const.bgcatid = position ;
    Const.frame_view = BitmapFactory.decodeResource(context.getResources(), imageinfo.getImageLink());
    Intent i = new Intent(context, ColorsViewframe.class);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    i.putExtra("bgid", 100);
    i.putExtra("bgcatId", imageinfo.getId());
    i.putExtra("bgcatonineId", imageinfo.getMovieGenre());
    i.putExtra("bgcatname", imageinfo.getname());
    context.getApplicationContext().startActivity(i);
                }
            }
            else {


                // Odd positions skip the ad entirely and open the editor with the same extras as
                // the no-ad path above.
                Const.bgcatid = position ;
                Const.frame_view = BitmapFactory.decodeResource(context.getResources(), imageinfo.getImageLink());
                Intent i = new Intent(context, ColorsViewframe.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("bgid", 100);
                i.putExtra("bgcatId", imageinfo.getId());
                i.putExtra("bgcatonineId", imageinfo.getMovieGenre());
                i.putExtra("bgcatname", imageinfo.getname());
                context.getApplicationContext().startActivity(i);
            }

        }


    }

    public ColorDrawable getRandomDrawbleColor() {
        // Creates a new Random on each call. The index is 0 to 7, one per entry in
        // vibrantLightColorList.
        int idx = new Random().nextInt(vibrantLightColorList.length);
        ColorDrawable randomColor = vibrantLightColorList[idx];
        return randomColor;
    }

    /**
     * Shows the ad if it is loaded. Otherwise a load starts only when none is in progress, so
     * repeated calls do not stack requests. A null interstitial does nothing.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (mInterstitialAd != null && !mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Unlike displayInterstitial, this always starts a new request without checking isLoading or
     * isLoaded.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");
    }

}
