/*
 * Shows one wallpaper set as a grid. initView picks the entries from the intent extras, showList
 * turns each entry into a WallpaperItem for the adapter and a matching WallpaperLink, and a tap
 * leads to the premium screen or a detail screen. ListVideoOnlineActivity reuses all of this and
 * overrides only the entries, the premium rule and the detail intent.
 */
package com.obravia.libwallpaper.activitys;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.autowallpaper.ultrawallpaper.R;
import com.obravia.libappglobal.base.activity.BaseActivity;

import java.util.ArrayList;

import app.wallpaper.common.WallpaperData;
import app.wallpaper.ui.adapter.OnlineAdapter;
import app.wallpaper.ui.model.WallpaperItem;
import app.wallpaper.ui.model.WallpaperLink;
import shared.app.global.prefs.Prefs;

/**
 * The wallpapers of image set "INDEX_CATEGORY" in a grid under the title "TITLE_CATEGORY".
 */
public class ListImageOnlineActivity extends BaseActivity implements OnlineAdapter.OnOnlineItemClickListener {
    /**
     * items and links are filled in the same loop, so index i of each describes the same
     * wallpaper, and a grid position indexes links directly.
     */
    public final ArrayList<WallpaperItem> items = new ArrayList<>();
    public final ArrayList<WallpaperLink> links = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_online;
    }

    @Override
    public void initView() {
        showList(getIntent().getStringExtra("TITLE_CATEGORY"),
                WallpaperData.images(getIntent().getIntExtra("INDEX_CATEGORY", 0)));
    }

    public final void showList(String title, String[] entries) {
        ((TextView) findViewById(R.id.list_title)).setText(title);
        for (String entry : entries) {
            // Only the .mp4 suffix marks a video. For a video, decodeVideoPath gives a thumbnail
            // with .jpg in place of .mp4.
            boolean video = entry.endsWith(".mp4");
            String path = WallpaperData.decodeTitle(entry);
            String thumb = video ? WallpaperData.decodeVideoPath(entry) : WallpaperData.decodeImagePath(entry);
            items.add(new WallpaperItem(path, video ? "Video" : "Image", thumb));
            links.add(new WallpaperLink(path, thumb));
        }
        RecyclerView grid = findViewById(R.id.list_grid);
        // Three columns per row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new OnlineAdapter(this, items, this));
    }

    @Override
    public void onBottomItemClick(WallpaperItem bottomItem, int position) {
        // Users who are not premium members are sent to PremiumMemberActivity instead of the
        // wallpaper. Members, and anyone tapping a free item, go to the detail screen.
        if (isPremiumOnly(position) && !Prefs.getIsPremium()) {
            startActivity(new Intent(this, PremiumMemberActivity.class));
        } else {
            startActivity(detailIntent(bottomItem, position));
        }
    }

    /**
     * The home screen's rule: an image whose file number (position + 1) is even and 9 or more.
     */
    public boolean isPremiumOnly(int position) {
        // Position 9 is file 10, so it is premium. Position 8 is file 9, odd, so it is free.
        // Position 7 is file 8, even but under 9, so it is free. Of 21 images, the premium ones
        // are files 10, 12, 14, 16, 18 and 20.
        return position + 1 >= 9 && (position + 1) % 2 == 0;
    }

    public Intent detailIntent(WallpaperItem item, int position) {
        Intent intent = new Intent(this, DetailImageActivity.class);
        // The whole link list goes with the tapped position, and DetailImageActivity picks the one
        // link at that position.
        intent.putExtra("LIST_IMAGE", links);
        intent.putExtra("position_image", position);
        return intent;
    }
}
