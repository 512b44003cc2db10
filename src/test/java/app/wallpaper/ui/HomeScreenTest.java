/*
 * Drives MainActivity and its WallpaperFragment under Robolectric against a wallpaper server,
 * checking the home lists, where each tap leads, which extras it carries, the premium rule and the
 * category buttons. Each test starts with a fresh fragment and activity, fills the fragment's row
 * lists by hand through tap, and reads the activities the app started, oldest first, from the
 * shadow application.
 */
package app.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.autowallpaper.ultrawallpaper.R;
import com.obravia.libwallpaper.activitys.DetailGifActivity;
import com.obravia.libwallpaper.activitys.DetailImageActivity;
import com.obravia.libwallpaper.activitys.DetailVideoActivity;
import com.obravia.libwallpaper.activitys.ListImageOnlineActivity;
import com.obravia.libwallpaper.activitys.ListVideoOnlineActivity;
import com.obravia.libwallpaper.activitys.PremiumMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.BindException;
import java.time.Duration;
import java.util.List;

import app.wallpaper.common.WallpaperData;
import app.wallpaper.ui.model.WallpaperItem;
import app.wallpaper.ui.model.WallpaperLink;
import server.WallpaperServer;
import shared.app.global.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Rebuilt before each test, and replaced with a new activity in the relaunch check.
     */
    public ActivityController<MainActivity> controller;
    /**
     * The fragment from getInstance, whose topItems and bottomItems lists back the two wallpaper
     * lists.
     */
    public WallpaperFragment fragment;

    /**
     * Starts the wallpaper server stand-in unless it already runs.
     */
    public static void startServer() throws Exception {
        try {
            // A second start binds the same port and throws BindException, which is taken to mean
            // a server from an earlier test is still serving.
            WallpaperServer.main(new String[0]);
        } catch (BindException alreadyRunning) {
            // the server is up already
        }
    }

    /**
     * Runs the main thread's work until the view shows an image, for at most ten seconds.
     */
    public static void waitForImage(ImageView view) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds. Idling the main looper each round lets
        // ImageLoadTask's result step run and set the bitmap.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    public static WallpaperItem item(String entry) {
        // Builds an item the way the list screens do, with path from decodeTitle and thumb from
        // decodeImagePath. A video entry therefore keeps its .mp4 name in the thumbnail URL, which
        // is the exact tag the video check expects.
        return new WallpaperItem(WallpaperData.decodeTitle(entry), "", WallpaperData.decodeImagePath(entry));
    }

    public static Intent nextStarted() {
        // Each call takes the oldest started intent not yet taken, or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Before
    public void start() throws Exception {
        startServer();
        // The fragment is kept in a static field, so it is cleared here; otherwise a test would
        // get the fragment and rows left by the test before it.
        WallpaperFragment.instance = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets work posted to the main thread during setup finish before the lists are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = WallpaperFragment.getInstance();
    }

    public RecyclerView list(int id) {
        return controller.get().findViewById(id);
    }

    /**
     * Puts the items in the list's rows and taps the one at position.
     */
    public void tap(RecyclerView list, List<WallpaperItem> rows, int position, String... entries) {
        rows.clear();
        for (String entry : entries) {
            rows.add(item(entry));
        }
        // The adapter holds this same list, so a notify call is all it needs to show the new rows.
        list.getAdapter().notifyDataSetChanged();
        list.scrollToPosition(position);
        // A second of main-thread time lets the list lay out the row at position, so
        // findViewHolderForAdapterPosition finds it and its click listener can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void startShowsCategoriesRowsAndThumbnails() throws Exception {
        for (int id : new int[]{R.id.cu, R.id.cv, R.id.cw, R.id.cx, R.id.cy}) {
            assertNotNull(controller.get().findViewById(id));
        }
        // The category list holds five entries.
        assertEquals(5, list(R.id.n_).getAdapter().getItemCount());
        // 21 images, the 12 videos topped up to 21 and the same for the gifs, split in half
        assertEquals(31, list(R.id.na).getAdapter().getItemCount());
        assertEquals(32, list(R.id.n9).getAdapter().getItemCount());
        int videos = 0;
        // Videos may land in either row, so both rows are counted, and all 12 video entries must
        // be present across them.
        for (WallpaperItem item : fragment.topItems) {
            videos += item.getPath().contains(".mp4") ? 1 : 0;
        }
        for (WallpaperItem item : fragment.bottomItems) {
            videos += item.getPath().contains(".mp4") ? 1 : 0;
        }
        assertEquals(12, videos);
        // The bottom list uses three columns.
        assertEquals(3, ((GridLayoutManager) list(R.id.n9).getLayoutManager()).getSpanCount());
        assertTrue(fragment.topItems.get(0).getPath().startsWith(WallpaperData.server));
        // The first top thumbnail must really load from the server within the wait.
        waitForImage((ImageView) list(R.id.na).getChildAt(0));

        // a relaunch shows the same fragment again, with new rows of the same size
        controller.pause().stop().destroy();
        // WallpaperFragment.instance is not cleared this time, and the counts staying at 31 and 32
        // show the rows are filled again rather than added to.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31, list(R.id.na).getAdapter().getItemCount());
        assertEquals(32, list(R.id.n9).getAdapter().getItemCount());
    }

    @Test
    public void topRowTapOpensDetailOrPremium() {
        // Two images, a video and a gif. File 12 of image set 3 is premium under the image rule,
        // and file 11 is odd and free.
        String[] row = {"/ImageX/3/12.jpg", "/ImageX/3/11.jpg", "/VideoX/Sea/1.mp4", "/GifX/Love/2.gif"};
        tap(list(R.id.na), fragment.topItems, 1, row);
        Intent intent = nextStarted();
        assertEquals(DetailImageActivity.class.getName(), intent.getComponent().getClassName());
        List<?> images = (List<?>) intent.getSerializableExtra("LIST_IMAGE");
        // Only the row's two images go in LIST_IMAGE, and the tapped file 11 is index 1 in it.
        assertEquals(2, images.size());
        assertEquals(1, intent.getIntExtra("position_image", -1));
        assertEquals(WallpaperData.decodeTitle(row[1]), ((WallpaperLink) images.get(1)).getPath());

        tap(list(R.id.na), fragment.topItems, 0, row);
        // With the premium flag unset, file 12 leads to the premium screen.
        assertEquals(PremiumMemberActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(list(R.id.na), fragment.topItems, 2, row);
        intent = nextStarted();
        assertEquals(DetailVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(WallpaperData.decodeTitle(row[2]), intent.getStringExtra("LINK_VIDEO"));
        // Tapping a video also makes j6 visible and puts the video's thumbnail URL in i8's tag; a
        // pause and resume hides j6 again.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.j6).getVisibility());
        assertEquals(WallpaperData.decodeImagePath(row[2]), controller.get().findViewById(R.id.i8).getTag());
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().findViewById(R.id.j6).getVisibility());

        tap(list(R.id.na), fragment.topItems, 3, row);
        intent = nextStarted();
        assertEquals(DetailGifActivity.class.getName(), intent.getComponent().getClassName());
        // A gif opens its own detail screen with a single URL in LINK_GIF and no list.
        assertEquals(WallpaperData.decodeTitle(row[3]), intent.getStringExtra("LINK_GIF"));
    }

    @Test
    public void bottomGridTapUsesTheGridsLists() {
        // The grid holds one image and one gif, so LIST_IMAGE carries just the image.
        tap(list(R.id.n9), fragment.bottomItems, 0, "/ImageX/5/11.jpg", "/GifX/Sport/11.gif");
        Intent intent = nextStarted();
        assertEquals(DetailImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, ((List<?>) intent.getSerializableExtra("LIST_IMAGE")).size());

        // the 11th gif of a set, index 10, is for premium members
        tap(list(R.id.n9), fragment.bottomItems, 1, "/ImageX/5/11.jpg", "/GifX/Sport/11.gif");
        assertEquals(PremiumMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void premiumRuleLetsMembersInAndIgnoresBadNames() {
        // Position 0 is passed, so the file name decides: 11.mp4 is index 10, even and at least 9,
        // so it leads to the premium screen.
        fragment.openItem(item("/VideoX/Space/11.mp4"), 0);
        assertEquals(PremiumMemberActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The flag goes through Prefs, so the fragment's next check sees it, and premium items
        // open their detail screens.
        Prefs.setIsPremium(true);
        fragment.openItem(item("/VideoX/Space/11.mp4"), 0);
        assertEquals(DetailVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
        fragment.openItem(item("/ImageX/0/12.jpg"), 0);
        assertEquals(DetailImageActivity.class.getName(), nextStarted().getComponent().getClassName());

        // An entry with no file number starts nothing at all.
        fragment.openItem(item("/ImageX/0/cover.jpg"), 0);
        assertNull(nextStarted());
    }

    @Test
    public void categoryButtonsOpenTheirLists() {
        int[] buttons = {R.id.cu, R.id.cv, R.id.cw, R.id.cx, R.id.cy};
        // The expected set index for each button, in button order; only the second button opens a
        // video list.
        int[] indexes = {0, 3, 11, 16, 32};
        int[] titles = {R.string.im, R.string.ak, R.string.al, R.string.ag, R.string.k_};
        for (int i = 0; i < buttons.length; i++) {
            // Reset before every click so the check after it shows what that click stored: true
            // after an image button and false after the video button.
            Prefs.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", false);
            controller.get().findViewById(buttons[i]).performClick();
            Intent intent = nextStarted();
            String title = controller.get().getString(titles[i]);
            boolean video = buttons[i] == R.id.cv;
            assertEquals(video ? ListVideoOnlineActivity.class.getName() : ListImageOnlineActivity.class.getName(),
                    intent.getComponent().getClassName());
            assertEquals(indexes[i], intent.getIntExtra(video ? "INDEX_CATEGORY_VIDEO" : "INDEX_CATEGORY", -1));
            assertEquals(title, intent.getStringExtra(video ? "INDEX_CATEGORY_TITLE" : "TITLE_CATEGORY"));
            assertEquals(!video, Prefs.preferences.getBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", false));
        }
    }
}
