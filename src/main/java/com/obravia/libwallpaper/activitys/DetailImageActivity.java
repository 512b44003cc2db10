/*
 * Loads one wallpaper into the detail view. getLink picks the URL from the intent extras, and
 * initView puts it in the view's tag for ImageLoadTask.
 */
package com.obravia.libwallpaper.activitys;

import android.widget.ImageView;

import com.autowallpaper.ultrawallpaper.R;
import com.obravia.libappglobal.base.activity.BaseActivity;

import java.util.List;

import app.wallpaper.common.ImageLoadTask;
import app.wallpaper.ui.model.WallpaperLink;

/**
 * Shows the one wallpaper at "position_image" in "LIST_IMAGE".
 */
public class DetailImageActivity extends BaseActivity {
    public ImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_image;
    }

    @Override
    public void initView() {
        imageView = findViewById(R.id.detail_image);
        // getLink can be overridden, so DetailGifActivity supplies its own extra through this same
        // call.
        imageView.setTag(getLink());
        new ImageLoadTask().execute(imageView);
    }

    @SuppressWarnings("unchecked")
    public String getLink() {
        List<WallpaperLink> links = (List<WallpaperLink>) getIntent().getSerializableExtra("LIST_IMAGE");
        // A missing position extra means index 0. ListImageOnlineActivity.detailIntent supplies
        // the list and the position.
        return links.get(getIntent().getIntExtra("position_image", 0)).getPath();
    }
}
