/*
 * Holds a category's label and the drawable resource that CategoryAdapter passes to
 * setImageResource.
 */
package app.wallpaper.ui.model;

public class CategoryItem {
    public String name;
    public int icon;

    public CategoryItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
