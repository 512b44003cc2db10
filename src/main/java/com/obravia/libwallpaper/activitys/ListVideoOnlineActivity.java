/*
 * Runs the same grid with a video set, its own premium rule and a video detail screen.
 */
package com.obravia.libwallpaper.activitys;

import android.content.Intent;

import app.wallpaper.common.WallpaperData;
import app.wallpaper.ui.model.WallpaperItem;

/**
 * The videos of video set "INDEX_CATEGORY_VIDEO" in a grid under the title "INDEX_CATEGORY_TITLE".
 */
public class ListVideoOnlineActivity extends ListImageOnlineActivity {
    @Override
    public void initView() {
        showList(getIntent().getStringExtra("INDEX_CATEGORY_TITLE"),
                WallpaperData.videos(getIntent().getIntExtra("INDEX_CATEGORY_VIDEO", 0)));
    }

    /**
     * The home screen's rule for videos: an even index of 9 or more in the set.
     */
    @Override
    public boolean isPremiumOnly(int position) {
        // Of a set's 12 indexes, 0 to 11, only index 10 (file 11.mp4) passes, being even and at
        // least 9.
        return position >= 9 && position % 2 == 0;
    }

    @Override
    public Intent detailIntent(WallpaperItem item, int position) {
        Intent intent = new Intent(this, DetailVideoActivity.class);
        intent.putExtra("LIST_VIDEO", links);
        intent.putExtra("POSITION_VIDEO", position);
        // DetailVideoActivity plays the URL in LINK_VIDEO. The link list and the tapped position
        // go along with it.
        intent.putExtra("LINK_VIDEO", item.getPath());
        return intent;
    }
}
