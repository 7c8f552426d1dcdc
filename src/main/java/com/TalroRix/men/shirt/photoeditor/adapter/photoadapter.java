/*
 * Shows Movie1 entries in the frames layout, loading each entry's file path from local storage
 * into its image with Picasso. The list is typed Object, so every element must be a Movie1 or
 * onBindViewHolder throws ClassCastException. favphotoadapter reuses this adapter unchanged.
 */
package com.TalroRix.men.shirt.photoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.TalroRix.men.shirt.photoeditor.Movie1;
import com.TalroRix.men.shirt.photoeditor.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class photoadapter extends RecyclerView.Adapter<photoadapter.ViewHolder> {
    private Context context;
    private List<Object> movies;

    public photoadapter(Context context, List<Object> movies) {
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
        Movie1 movie = (Movie1) movies.get(position);
        // Wrapping the path in a File makes Picasso read the image from the device's file system,
        // not from a URL or a resource.
        Picasso.with(context).load(new File(movie.getPath())).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Static nested holder that needs no adapter state; it only caches the image view found in the
     * row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View viewItem) {
            super(viewItem);
            imageView = (ImageView) viewItem.findViewById(R.id.image);
        }
    }
}
