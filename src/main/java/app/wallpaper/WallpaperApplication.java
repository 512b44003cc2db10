/*
 * Opens the stored flags once, when the app process starts, before any screen runs.
 */
package app.wallpaper;

import android.app.Application;

import shared.app.global.prefs.Prefs;

public class WallpaperApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Every screen reads the same stored flags from here on.
        Prefs.init(this);
    }
}
