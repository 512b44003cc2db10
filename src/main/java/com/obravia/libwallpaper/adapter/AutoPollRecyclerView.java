/*
 * Scrolls itself in steps posted to its own message queue: start schedules poll, and poll moves
 * the list and posts itself again.
 */
package com.obravia.libwallpaper.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once started, scrolls by itself and starts over at the end.
 */
public class AutoPollRecyclerView extends RecyclerView {
    public static final long FRAME_MILLIS = 16;

    public final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (canScrollHorizontally(1) || canScrollVertically(1)) {
                // Moves 2 pixels per step on both axes, and a layout manager scrolls only along
                // the axis it supports. At one step per 16 ms, about 62 steps a second, that is at
                // most about 125 pixels a second.
                scrollBy(2, 2);
            } else {
                scrollToPosition(0);
            }
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing any pending poll first keeps repeated start calls from running two loops at
        // once.
        removeCallbacks(poll);
        postDelayed(poll, FRAME_MILLIS);
    }
}
