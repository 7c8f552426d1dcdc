/*
 * Shows newitem entries in the frames layout, loading each item's int image value with Picasso.
 * Tapping an image sets that same value as the image resource of HomeAcitivity.mImgVal and then
 * dismisses HomeAcitivity.mBgName_online. The list is typed Object, so every element must be a
 * newitem or the casts throw ClassCastException.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SuitonlinenamesAdapter extends RecyclerView.Adapter<SuitonlinenamesAdapter.ViewHolder> {
    private Context context;
    private List<Object> movies;

    public SuitonlinenamesAdapter(Context context, List<Object> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        newitem item = (newitem) movies.get(position);
        Picasso.with(context).load(item.getImageLink()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Declared as a non-static inner class so that onClick can read the adapter's movies list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public ViewHolder(View viewItem) {
            super(viewItem);
            imageView = (ImageView) viewItem.findViewById(R.id.image);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current position in the adapter, which can
            // differ from the position it was bound at if the list has changed since.
            newitem item = (newitem) movies.get(getAdapterPosition());
            HomeAcitivity.mImgVal.setImageResource(item.getImageLink());
            HomeAcitivity.mBgName_online.dismiss();
        }
    }
}
