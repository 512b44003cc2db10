/*
 * Turns a bottom-grid listener into MixedAdapter's listener, so its rows bind and load exactly as
 * MixedAdapter's do.
 */
package app.wallpaper.ui.adapter;

import android.content.Context;

import java.util.List;

import app.wallpaper.ui.model.WallpaperItem;

/**
 * The same thumbnails as MixedAdapter, for the bottom grid and the category lists.
 */
public class OnlineAdapter extends MixedAdapter {
    public interface OnOnlineItemClickListener {
        void onBottomItemClick(WallpaperItem bottomItem, int position);
    }

    public OnlineAdapter(Context context, List<WallpaperItem> items, OnOnlineItemClickListener listener) {
        // The method reference passes each tap's item and position unchanged to onBottomItemClick.
        super(context, items, listener::onBottomItemClick);
    }
}
