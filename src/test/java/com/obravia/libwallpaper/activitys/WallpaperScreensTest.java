/*
 * Robolectric checks of the online list screens and of the image, GIF and video detail screens,
 * reusing HomeScreenTest's startServer, nextStarted and waitForImage. openList starts a list
 * screen with a category index and a title built from it. Each test then reads the title, the item
 * count, the first item's path and the intents that taps on items start. Expected paths are
 * derived through WallpaperData.decodeTitle, the same as the screens' items. The last test runs
 * ImageLoadTask on a link that is not served and checks that the view keeps its drawable.
 */
package com.obravia.libwallpaper.activitys;

import static app.wallpaper.ui.HomeScreenTest.nextStarted;
import static app.wallpaper.ui.HomeScreenTest.waitForImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.autowallpaper.ultrawallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.wallpaper.common.ImageLoadTask;
import app.wallpaper.common.WallpaperData;
import app.wallpaper.ui.HomeScreenTest;
import app.wallpaper.ui.model.WallpaperLink;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreensTest {

    @Before
    public void startServer() throws Exception {
        HomeScreenTest.startServer();
    }

    /**
     * Generic, so each list class is opened with its own extra keys; index 11 gives the title
     * "Title 11", which the test reads back.
     */
    public static <T extends ListImageOnlineActivity> T openList(Class<T> screen, String indexExtra, int index, String titleExtra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(indexExtra, index);
        intent.putExtra(titleExtra, "Title " + index);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void imageListShowsItsSetAndKeepsThePremiumRule() {
        ListImageOnlineActivity list = openList(ListImageOnlineActivity.class, "INDEX_CATEGORY", 11, "TITLE_CATEGORY");
        // Runs what the screen has posted to the main looper before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Title 11", ((TextView) list.findViewById(R.id.list_title)).getText().toString());
        RecyclerView grid = list.findViewById(R.id.list_grid);
        assertEquals(21, grid.getAdapter().getItemCount());
        assertEquals(WallpaperData.decodeTitle("/ImageX/11/1.jpg"), list.items.get(0).getPath());

        grid.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(DetailImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position_image", -1));

        // 12.jpg is for premium members, 11.jpg for everyone
        list.onBottomItemClick(list.items.get(11), 11);
        // onBottomItemClick takes the item and its position directly, so the premium rule is
        // checked without the grid laying out or scrolling to those cells.
        assertEquals(PremiumMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
        list.onBottomItemClick(list.items.get(10), 10);
        assertEquals(DetailImageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void videoListShowsTheSeaSetAndKeepsThePremiumRule() {
        // Video lists use other extra keys; category 3 is expected to be the Sea set of 12 videos.
        ListVideoOnlineActivity list = openList(ListVideoOnlineActivity.class, "INDEX_CATEGORY_VIDEO", 3, "INDEX_CATEGORY_TITLE");
        assertEquals("Title 3", ((TextView) list.findViewById(R.id.list_title)).getText().toString());
        assertEquals(12, list.items.size());
        assertEquals(WallpaperData.decodeTitle("/VideoX/Sea/1.mp4"), list.items.get(0).getPath());

        // For this set the premium cut falls between positions 9 and 10.
        list.onBottomItemClick(list.items.get(10), 10);
        assertEquals(PremiumMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
        list.onBottomItemClick(list.items.get(9), 9);
        Intent intent = nextStarted();
        assertEquals(DetailVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(list.items.get(9).getPath(), intent.getStringExtra("LINK_VIDEO"));
    }

    @Test
    public void detailScreensShowTheirOneItem() throws Exception {
        ArrayList<WallpaperLink> links = new ArrayList<>();
        for (String entry : new String[]{"/ImageX/4/1.jpg", "/ImageX/4/2.jpg"}) {
            // Each link is built from decodeTitle and decodeImagePath of one entry; the screen
            // gets both links and must show the second.
            links.add(new WallpaperLink(WallpaperData.decodeTitle(entry), WallpaperData.decodeImagePath(entry)));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailImageActivity.class);
        intent.putExtra("LIST_IMAGE", links);
        intent.putExtra("position_image", 1);
        DetailImageActivity image = Robolectric.buildActivity(DetailImageActivity.class, intent).setup().get();
        // The image view's tag holds the link it loads, so the tag shows which item was chosen.
        assertEquals(links.get(1).getPath(), image.imageView.getTag());
        waitForImage(image.imageView);

        String gifLink = WallpaperData.decodeTitle("/GifX/Love/3.gif");
        intent = new Intent(RuntimeEnvironment.getApplication(), DetailGifActivity.class).putExtra("LINK_GIF", gifLink);
        DetailGifActivity gif = Robolectric.buildActivity(DetailGifActivity.class, intent).setup().get();
        assertEquals(gifLink, gif.imageView.getTag());
        waitForImage(gif.imageView);

        String videoLink = WallpaperData.decodeTitle("/VideoX/Sea/2.mp4");
        intent = new Intent(RuntimeEnvironment.getApplication(), DetailVideoActivity.class).putExtra("LINK_VIDEO", videoLink);
        DetailVideoActivity video = Robolectric.buildActivity(DetailVideoActivity.class, intent).setup().get();
        // Robolectric's video view shadow records the URI given to the VideoView, so no playback
        // is needed.
        assertEquals(videoLink, shadowOf(video.videoView).getVideoURIString());
    }

    @Test
    public void failedDownloadLeavesTheViewAsItWas() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A known drawable to compare against; the tag is the link ImageLoadTask downloads, here a
        // file the server is not expected to have.
        Drawable before = new ColorDrawable(0xFF00FF00);
        view.setImageDrawable(before);
        view.setTag(WallpaperData.server + "missing.png");
        // get() blocks until the task's background part ends; idle() then runs what the task
        // posted back to the main thread, so the check sees the finished result.
        new ImageLoadTask().execute(view).get();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the very object set above, so a failed download must set no drawable
        // at all.
        assertSame(before, view.getDrawable());
    }
}
