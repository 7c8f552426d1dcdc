/*
 * Tracks how far a toolbar should be slid off screen while a RecyclerView scrolls, and snaps it
 * fully in or out when scrolling stops. onScrolled adds each vertical delta to the offset, clamps
 * it between zero and the toolbar height, and passes it to onMoved. When scrolling goes idle, the
 * offset jumps to whichever end is nearer and onShow or onHide is called.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private int mToolbarOffset = 0;
    private int mToolbarHeight;

    public HidingScrollListener(Context context) {
        mToolbarHeight = Utils.getToolbarHeight(context);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mToolbarOffset = Math.max(0, Math.min(mToolbarHeight, mToolbarOffset + dy));
        onMoved(mToolbarOffset);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With a 56 px toolbar the midpoint is 28: an offset of 27 snaps back to 0 and shows
            // the toolbar, while 28 snaps to 56 and hides it.
            if (mToolbarOffset < mToolbarHeight / 2) {
                mToolbarOffset = 0;
                onShow();
            } else {
                mToolbarOffset = mToolbarHeight;
                onHide();
            }
        }
    }

    public abstract void onMoved(int distance);

    public abstract void onShow();

    public abstract void onHide();
}
