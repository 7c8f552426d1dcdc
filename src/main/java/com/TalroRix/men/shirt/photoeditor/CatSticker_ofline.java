/*
 * Backs a staggered sticker grid whose list mixes sticker items with Google native ads, choosing a
 * row layout from each entry's runtime class. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Ad rows are stretched across all
 * columns and filled from the ad object, while sticker rows load their image through Picasso. Only
 * sticker rows get a click listener, and their clicks go to the listener registered with
 * setOnItemClickListener, identified by the view id set at bind time. The constructor keeps the
 * caller's list itself, so the caller must notify the adapter after changing it.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

public class CatSticker_ofline extends RecyclerView.Adapter<CatSticker_ofline.ViewHolder> implements View.OnClickListener  {
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; any entry that is neither ad class maps to 0.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    OnBottomReachedListener1 onBottomReachedListener;
    OnTopReachedListener1 onTopReachedListener;
    private int lastItemPosition = -1;
    /**
     * Stays null until setOnItemClickListener is called, and onClick does nothing while it is
     * null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    private int loadedCount = 0;
    /**
     * Mixed list of ad objects and sticker items; every non-ad entry is cast to newstickrcat
     * during binding, so it must hold only those three kinds of object.
     */
    private List<Object> movies;

    public CatSticker_ofline(Context context, List<Object> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the object's class, not its index, so ads can sit at any position in
        // the list.
        Object recyclerViewItem = movies.get(position);
        if (recyclerViewItem instanceof NativeAppInstallAd) {
            return NATIVE_APP_INSTALL_AD_VIEW_TYPE;
        } else if (recyclerViewItem instanceof NativeContentAd) {
            return NATIVE_CONTENT_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        ViewHolder holder;

        // Each case returns a holder whose itemView is the inflated root, which onBindViewHolder
        // later casts to the matching ad view class.
        switch (viewType) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_installstc, parent, false);
                return new NativeAppInstallAdViewstickerCat(itemView);

            case NATIVE_CONTENT_AD_VIEW_TYPE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_contentstc, parent, false);
                return new NativeContentAdstickerCat(itemView);

            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickitembg, parent, false);
                holder = new ViewHolder(itemView);
                // The adapter itself is the listener, and it is attached only to sticker rows, so
                // ad rows never reach onClick.
                itemView.setOnClickListener(this);
                return holder;
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) movies.get(position);
                // Full span makes the ad fill a whole row instead of one column; the cast needs
                // the RecyclerView to use StaggeredGridLayoutManager.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
                populateAppInstallAdView(nativeAppInstallAd, (NativeAppInstallAdView) viewHolder.itemView);
                break;

            case NATIVE_CONTENT_AD_VIEW_TYPE:
                NativeContentAd nativeContentAd = (NativeContentAd) movies.get(position);
                StaggeredGridLayoutManager.LayoutParams layoutParams0 = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
                layoutParams0.setFullSpan(true);
                populateContentAdView(nativeContentAd, (NativeContentAdView) viewHolder.itemView);
                break;

            default:
                final newstickrcat menuItem = (newstickrcat) movies.get(position);
                context = viewHolder.imageView.getContext();
                viewHolder.itemView.setTag(Integer.valueOf(menuItem.getImageLink()));
                // The sticker's id becomes the view id, which onClick reads back to tell which
                // sticker was tapped.
                viewHolder.itemView.setId(menuItem.getId());

                // Scales the image to 80x80 pixels, shows a progress drawable while it loads and a
                // random pastel color if loading fails.
                Picasso.with(context)
                        .load(menuItem.getImageLink())
                        .resize(80, 80)
                        .placeholder(R.drawable.progress)
                        .error(getRandomDrawbleColor())
                        .into(viewHolder.imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                // A successful load increments loadedCount and forces the image
                                // visible.
                                loadedCount = loadedCount + 1;
                                viewHolder.imageView.setVisibility(View.VISIBLE);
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

        // The video controller decides whether the ad shows a MediaView for video or a static
        // first image; the other view is hidden.
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        // The asset views are registered on the ad view before their texts are filled in.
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

            // This branch takes the first entry of getImages(), so it needs at least one image.
            mainImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }
        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Registers no asset views, so the headline, body, call-to-action and image views must already
     * be set on the ad view for these casts to find them.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // With no images, the image view keeps whatever drawable it already had.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());

        }
        adView.setNativeAd(nativeContentAd);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Eight pastel drawables used as Picasso error images; the same instances are reused across
     * rows.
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

    public ColorDrawable getRandomDrawbleColor() {
        // A new Random on each call picks an index from 0 to 7; for example nextInt(8) returning 6
        // yields the seventh entry.
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The view id, taken from the sticker's id in onBindViewHolder, is passed as both the
            // url and the position argument, so the receiver gets the sticker id twice rather than
            // an adapter position.
            mOnItemClickListener.onItemClick(view, view.getId(), view.getId());
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int url, int position);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Used for every row type, but imageView is only read in the sticker branch of
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.item_sticker);
        }
    }
}
