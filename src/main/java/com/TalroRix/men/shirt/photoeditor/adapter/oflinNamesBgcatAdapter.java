/*
 * Shows a grid of images with captions from a drawable id array and a caption array at the same
 * index. The adapter is the click listener for every item's root view. On bind, each row's
 * resource id goes into the root view's tag and its caption into the text view's tag. A click
 * reads both tags and passes them to the registered OnRecyclerViewItemClickListener.
 */
package com.TalroRix.men.shirt.photoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalroRix.men.shirt.photoeditor.R;
import com.squareup.picasso.Picasso;

public class oflinNamesBgcatAdapter extends RecyclerView.Adapter<oflinNamesBgcatAdapter.ViewHolder>implements View.OnClickListener {
    private int[]mResIds;
    private String[]mCtIds;

    /**
     * resIds and cr are parallel; the count comes from resIds.length, so cr needs at least as many
     * entries.
     */
    public oflinNamesBgcatAdapter(int[]resIds,String[]cr)
    {
        mResIds=resIds;
        mCtIds=cr;
        Log.d("resIds ad1:"+resIds,"resIds: "+resIds);

    }

    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener=null;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // Context is captured here from the parent and reused by Picasso in onBindViewHolder,
        // which always runs after a holder is created.
        context=parent.getContext();
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery,parent,false);
        ViewHolder holder=new ViewHolder(v);
        // One listener serves all rows; the row is told apart by the tags set in onBindViewHolder,
        // not by position.
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(context).load(mResIds[position]).into(holder.imageView);
        // The tags must be set on each bind because holders are recycled; onClick reads the
        // resource id and caption from them.
        holder.itemView.setTag(mResIds[position]);
        holder.text.setText(mCtIds[position]);
        holder.text.setTag(mCtIds[position]);
    }

    public static class  ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView text;
        public ViewHolder(View  viewItem){
            super(viewItem);
            imageView=(ImageView)viewItem.findViewById(R.id.item_sticker);
            text=(TextView)viewItem.findViewById(R.id.text);
        }
    }

    @Override
    public void onClick(View v) {

        if(mOnItemClickListener!=null){
            // The root view's tag is the resource id, and the child text view's tag is the
            // caption, so both values come from the last bind of that view.
            mOnItemClickListener.onItemClick(v,(int)v.getTag(),(String)v.findViewById(R.id.text).getTag());
            Log.d("resIds ad2:"+v.toString(),"resIds:2 "+v.getTag());


        }

    }

    @Override
    public int getItemCount() {
        // The item count follows the resource id array.
        return mResIds.length; }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v , int resId, String text);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){

        this.mOnItemClickListener=listener;
    }





}
