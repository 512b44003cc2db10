/*
 * Mutable holder for one wallpaper. MixedAdapter loads getThumb into a row, and the list screens
 * pass getPath on to the detail screens.
 */
package app.wallpaper.ui.model;

/**
 * A wallpaper on the home screen: its URL, its type (Image, Video or Gif) and its thumbnail's URL.
 */
public class WallpaperItem {
    public String path;
    /**
     * ListImageOnlineActivity.showList sets this to Video or Image.
     */
    public String type;
    public String thumb;

    public WallpaperItem(String path, String type, String thumb) {
        this.path = path;
        this.type = type;
        this.thumb = thumb;
    }

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }
}
