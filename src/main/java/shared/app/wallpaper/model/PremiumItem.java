/*
 * Holds a feature's title and the drawable resource that PremiumItemAdapter passes to
 * setImageResource.
 */
package shared.app.wallpaper.model;

/**
 * One plan feature in the premium screen's carousel.
 */
public class PremiumItem {
    public int icon;
    public String title;

    public PremiumItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
