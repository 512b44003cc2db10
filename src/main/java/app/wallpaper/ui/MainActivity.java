/*
 * Puts the home fragment in the window's content area, but only on a first start.
 */
package app.wallpaper.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher: shows the home screen, WallpaperFragment.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second copy. The tag lets the fragment be found later.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, WallpaperFragment.getInstance(), WallpaperFragment.TAG)
                    .commit();
        }
    }
}
