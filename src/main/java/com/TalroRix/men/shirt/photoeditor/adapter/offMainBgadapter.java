/*
 * Shows a fixed array of drawable resource ids as images via Picasso and reports each tap together
 * with the tapped resource id. Each bound row stores its id as the row view's tag. The adapter
 * itself is the click listener for every row and reads that tag back, so the callback receives a
 * resource id rather than a position.
 */
package com.TalroRix.men.shirt.photoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.TalroRix.men.shirt.photoeditor.R;
import com.squareup.picasso.Picasso;

public class offMainBgadapter extends RecyclerView.Adapter<offMainBgadapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private int[] mResIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public offMainBgadapter(Context context, int[] resIds, String[] names) {
        this.context = context;
        mResIds = resIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickitembg, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // All rows share this one listener; the tag set in onBindViewHolder tells the rows apart.
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(context).load(mResIds[position]).into(holder.imageView);
        // The id is stored as an autoboxed Integer. Rebinding a reused row overwrites the tag, so
        // it always matches the image the row currently shows.
        holder.itemView.setTag(mResIds[position]);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View viewItem) {
            super(viewItem);
            imageView = (ImageView) viewItem.findViewById(R.id.item_sticker);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setOnItemClickListener has been called.
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag that was stored when the row was bound.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // The length of the resource array fixes the item count.
        return mResIds.length;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int resId);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
