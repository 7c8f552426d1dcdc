/*
 * RecyclerView view holder that only wraps the given item view; it adds no fields and no binding.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NativeAppInstallAdViewHoldertest extends RecyclerView.ViewHolder {
    public NativeAppInstallAdViewHoldertest(View view) {
        super(view);
    }
}
