/*
 * Serializable, so an ArrayList of links can travel whole in an intent extra. Both fields are
 * Strings, which serialize as they are.
 */
package app.wallpaper.ui.model;

import java.io.Serializable;

/**
 * A wallpaper's URL and its thumbnail's URL, handed to the detail screens in intent extras.
 */
public class WallpaperLink implements Serializable {
    public String path;
    public String thumb;

    public WallpaperLink(String path, String thumb) {
        this.path = path;
        this.thumb = thumb;
    }

    public String getPath() {
        return path;
    }
}
