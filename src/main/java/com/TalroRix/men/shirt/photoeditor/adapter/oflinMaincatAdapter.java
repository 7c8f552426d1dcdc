/*
 * Lists categories as a name plus an image, taken from a string list and an int array of drawable
 * resource ids at the same index. Tapping a row's name or image records the row position in
 * Const.Bgcatlist_id. It then checks connectivity through MyHome.InternetConnection: when online
 * it opens MainActivity, and when offline it shows an alert. A separate listener interface lets
 * callers receive a view and the integer in that view's tag.
 */
package com.TalroRix.men.shirt.photoeditor.adapter;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalroRix.men.shirt.photoeditor.Const;
import com.TalroRix.men.shirt.photoeditor.MainActivity;
import com.TalroRix.men.shirt.photoeditor.MyHome;
import com.TalroRix.men.shirt.photoeditor.MybgActivity;
import com.TalroRix.men.shirt.photoeditor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class oflinMaincatAdapter extends RecyclerView.Adapter<oflinMaincatAdapter.ViewHolder> implements View.OnClickListener {
    public Context context;




    private ArrayList<String> movies;
    private int[] imgs;
    private Bitmap bitm;

    public WallpaperManager wallPaperImageView;
    private int[] mResIds;
    private Bitmap mFrame;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * movies and imgs are parallel. getItemCount uses movies.size(), so imgs needs at least as
     * many entries, or binding throws ArrayIndexOutOfBoundsException.
     */
    public oflinMaincatAdapter(Context context, ArrayList<String> movies, int[] imgs) {
        this.context = context;
        this.movies = movies;
        this.imgs = imgs;

        Log.d(String.valueOf(context), "movies: " + movies);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagaries, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.movieName.setText(movies.get(position));
        holder.movieName.setTag(movies.get(position));
        // The resource is set directly so the image appears at once; Picasso then loads the same
        // id into the view.
        holder.image.setImageResource(imgs[position]);
        Picasso.with(context).load(imgs[position]).into(holder.image);
        // Tags carry the bound data: the name string on the text view and the resource id on the
        // image.
        holder.image.setTag(imgs[position]);
        Log.d("movies.get(position): " + movies.get(position), "movies.get(position): " + position);
    }


    @Override
    public int getItemCount() {
        return movies.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the array and asks RecyclerView to rebind all rows.
     */
    public void setData(int[] resIds) {
        this.mResIds = resIds;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener() {
    }

    /**
     * Forwards the clicked view and the int in its tag to the registered listener; with no
     * listener set, the click is ignored.
     */
    @Override
    public void onClick(View view) {

        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView movieName;

        public ImageView image;


        MybgActivity mybg = new MybgActivity();

        public ViewHolder(View itemView) {
            super(itemView);
            movieName = (TextView) itemView.findViewById(R.id.moviename);
            image = (ImageView) itemView.findViewById(R.id.image);

            // The holder handles both views itself, so tapping either the name or the image runs
            // the same onClick.
            movieName.setOnClickListener(this);
            image.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // The position is stored before the connectivity check, so Const.Bgcatlist_id is
            // updated whether or not the activity opens.
            Const.Bgcatlist_id = getAdapterPosition();
            boolean isNetworkAvailable = MyHome.InternetConnection.checkConnection(context);
            if (isNetworkAvailable) {


                // if yes then open new activity

                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            } else
            {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                // set dialog message
                alertDialogBuilder
                        .setMessage("Check Your Internet Connection!! you are not connected to the Internet..");


                AlertDialog alertDialog = alertDialogBuilder.create();
                // The window animation must be set on the created dialog before show() so it
                // applies when the dialog appears.
                Window window = alertDialog.getWindow();
                window.setWindowAnimations(R.style.DialogAnimation);


                // The OK button does nothing of its own; pressing it just closes the dialog.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                    }
                });


                alertDialog.show();

            }
        }}

        /**
         * Callback for clicks; position is whatever int the clicked view's tag holds.
         */
        public interface OnRecyclerViewItemClickListener {

            void onItemClick(View view, int position);
        }

    }
