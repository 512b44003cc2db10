/*
 * Streams a video from the URL in the intent into a VideoView and repeats it.
 */
package com.obravia.libwallpaper.activitys;

import android.net.Uri;
import android.widget.VideoView;

import com.autowallpaper.ultrawallpaper.R;
import com.obravia.libappglobal.base.activity.BaseActivity;

/**
 * Plays the one video at "LINK_VIDEO", over and over.
 */
public class DetailVideoActivity extends BaseActivity {
    public VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_video;
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.detail_video);
        // The listener goes in before the URI so it is in place when preparation ends. Looping is
        // then set on the prepared player.
        videoView.setOnPreparedListener(player -> player.setLooping(true));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("LINK_VIDEO")));
        // VideoView waits until the player is prepared before it starts playing.
        videoView.start();
    }
}
