/*
 * Reuses the image detail screen and changes only where its URL comes from.
 */
package com.obravia.libwallpaper.activitys;

/**
 * Shows the one gif at "LINK_GIF".
 */
public class DetailGifActivity extends DetailImageActivity {
    @Override
    public String getLink() {
        return getIntent().getStringExtra("LINK_GIF");
    }
}
