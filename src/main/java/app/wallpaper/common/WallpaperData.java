/*
 * Builds fixed lists of relative entries when the class loads: 36 image sets, 7 video sets and 8
 * gif sets. It turns an entry into a full URL or a thumbnail URL by putting server in front. The
 * lists hold only relative paths, so a later change to server changes every URL built after it
 * without rebuilding any list.
 */
package app.wallpaper.common;

/**
 * The wallpapers on the wallpaper server. Each entry is a path relative to the server:
 * /ImageX/<set>/<n>.jpg, /VideoX/<name>/<n>.mp4 and /GifX/<name>/<n>.gif, numbered from 1.
 */
public class WallpaperData {
    /**
     * The wallpaper server's address, the setting that every URL below starts with.
     */
    public static String server = "http://localhost:8000/";

    /**
     * Video set numbers index this array, so videos(0) is the Animal set. It must stay above the
     * video fields, because static fields are set in textual order and videos would otherwise read
     * it while it is still null.
     */
    public static final String[] videoNames = {"Animal", "Nature", "People", "Sea", "Space", "Special", "Vehicle"};

    /**
     * Each image set holds 21 entries, so images(3) gives /ImageX/3/1.jpg through
     * /ImageX/3/21.jpg.
     */
    public static final String[] imageSet0 = images(0);
    public static final String[] imageSet1 = images(1);
    public static final String[] imageSet2 = images(2);
    public static final String[] imageSet3 = images(3);
    public static final String[] imageSet4 = images(4);
    public static final String[] imageSet5 = images(5);
    public static final String[] imageSet6 = images(6);
    public static final String[] imageSet7 = images(7);
    public static final String[] imageSet8 = images(8);
    public static final String[] imageSet9 = images(9);
    public static final String[] imageSet10 = images(10);
    public static final String[] imageSet11 = images(11);
    public static final String[] imageSet12 = images(12);
    public static final String[] imageSet13 = images(13);
    public static final String[] imageSet14 = images(14);
    public static final String[] imageSet15 = images(15);
    public static final String[] imageSet16 = images(16);
    public static final String[] imageSet17 = images(17);
    public static final String[] imageSet18 = images(18);
    public static final String[] imageSet19 = images(19);
    public static final String[] imageSet20 = images(20);
    public static final String[] imageSet21 = images(21);
    public static final String[] imageSet22 = images(22);
    public static final String[] imageSet23 = images(23);
    public static final String[] imageSet24 = images(24);
    public static final String[] imageSet25 = images(25);
    public static final String[] imageSet26 = images(26);
    public static final String[] imageSet27 = images(27);
    public static final String[] imageSet28 = images(28);
    public static final String[] imageSet29 = images(29);
    public static final String[] imageSet30 = images(30);
    public static final String[] imageSet31 = images(31);
    public static final String[] imageSet32 = images(32);
    public static final String[] imageSet33 = images(33);
    public static final String[] imageSet34 = images(34);
    public static final String[] imageSet35 = images(35);

    /**
     * Each video set holds 12 entries under its videoNames folder, so videos(3) gives
     * /VideoX/Sea/1.mp4 through /VideoX/Sea/12.mp4.
     */
    public static final String[] videoAnimal = videos(0);
    public static final String[] videoNature = videos(1);
    public static final String[] videoPeople = videos(2);
    public static final String[] videoSea = videos(3);
    public static final String[] videoSpace = videos(4);
    public static final String[] videoSpecial = videos(5);
    public static final String[] videoVehicle = videos(6);

    /**
     * Gif folders are named directly, so Love, Sport and Other exist here with no video set of the
     * same name.
     */
    public static final String[] gifAnimal = gifs("Animal");
    public static final String[] gifLove = gifs("Love");
    public static final String[] gifNature = gifs("Nature");
    public static final String[] gifPeople = gifs("People");
    public static final String[] gifSpace = gifs("Space");
    public static final String[] gifSpecial = gifs("Special");
    public static final String[] gifSport = gifs("Sport");
    public static final String[] gifOther = gifs("Other");

    public static String[] images(int set) {
        return entries("/ImageX/" + set + "/", ".jpg", 21);
    }

    public static String[] videos(int set) {
        // A set outside 0 to 6 throws ArrayIndexOutOfBoundsException from videoNames.
        return entries("/VideoX/" + videoNames[set] + "/", ".mp4", 12);
    }

    public static String[] gifs(String name) {
        return entries("/GifX/" + name + "/", ".gif", 12);
    }

    /**
     * Numbers files from 1 to count, so index i holds file i + 1. For example,
     * entries("/GifX/Love/", ".gif", 2) gives /GifX/Love/1.gif and /GifX/Love/2.gif. A count of
     * zero gives an empty array, and a negative count throws NegativeArraySizeException.
     */
    public static String[] entries(String folder, String extension, int count) {
        String[] entries = new String[count];
        for (int i = 0; i < count; i++) {
            entries[i] = folder + (i + 1) + extension;
        }
        return entries;
    }

    /**
     * The wallpaper's URL. The server address ends with "/" and the entry starts with one, so the
     * text after the last "//" is the entry again.
     */
    public static String decodeTitle(String entry) {
        return server + entry;
    }

    public static String decodeImagePath(String entry) {
        // Thumbnails sit under a thumb folder that mirrors the entry's path: /ImageX/3/12.jpg
        // becomes the server address followed by thumb/ImageX/3/12.jpg.
        return server + "thumb" + entry;
    }

    /**
     * A video's thumbnail is a .jpg image.
     */
    public static String decodeVideoPath(String entry) {
        // replace swaps every .mp4 in the entry, so /VideoX/Sea/1.mp4 asks for
        // thumb/VideoX/Sea/1.jpg.
        return decodeImagePath(entry.replace(".mp4", ".jpg"));
    }

    public static String decodeGifPath(String entry) {
        // A gif's thumbnail keeps its .gif name, so it is the same path that decodeImagePath
        // gives.
        return decodeImagePath(entry);
    }
}
