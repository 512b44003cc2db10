/*
 * Shows a wallpaper home screen with a horizontal top row, a three-column bottom grid, a category
 * strip and five fixed category buttons. Each time the view is created, loadRandomItems picks one
 * random image set, one video set and one gif set from WallpaperData. It joins 21 entries from
 * each, shuffles them and splits them between topItems and bottomItems, which the adapters are
 * given directly. A click on either row rebuilds the per-type link lists from that row; openItem
 * then applies the premium gate and openDetail starts the matching detail activity with a list and
 * a position. The category buttons log an analytics event and open a list activity with fixed
 * extras.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.autowallpaper.ultrawallpaper.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libwallpaper.activitys.DetailGifActivity;
import com.obravia.libwallpaper.activitys.DetailImageActivity;
import com.obravia.libwallpaper.activitys.DetailVideoActivity;
import com.obravia.libwallpaper.activitys.ListImageOnlineActivity;
import com.obravia.libwallpaper.activitys.ListVideoOnlineActivity;
import com.obravia.libwallpaper.activitys.PremiumMemberActivity;

import app.wallpaper.common.ImageLoadTask;
import app.wallpaper.common.WallpaperData;
import app.wallpaper.ui.adapter.CategoryAdapter;
import app.wallpaper.ui.adapter.MixedAdapter;
import app.wallpaper.ui.adapter.OnlineAdapter;
import app.wallpaper.ui.model.CategoryItem;
import app.wallpaper.ui.model.WallpaperItem;
import app.wallpaper.ui.model.WallpaperLink;
import shared.app.global.prefs.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The fragment is its own listener for both row adapters, the category adapter and the button
 * clicks, so those callbacks all land in methods of this class that read and write the shared list
 * fields.
 */
public class WallpaperFragment extends Fragment
        implements MixedAdapter.OnMixedItemClickListener,
        CategoryAdapter.OnCategoryItemClickListener, View.OnClickListener,
        OnlineAdapter.OnOnlineItemClickListener {
    /**
     * Log tag for the index and path traces written in openItem.
     */
    public static final String TAG = WallpaperFragment.class.getName();
    /**
     * Items of the horizontal top row. The field is final and handed to MixedAdapter, so
     * loadRandomItems refills this same list object in place rather than replacing it.
     */
    public final ArrayList<WallpaperItem> topItems = new ArrayList<>();
    /**
     * These three per-type link lists are rebuilt from the clicked row on every click and sent to
     * the detail activity. Each holds only those entries of that row whose path contains the
     * matching extension.
     */
    public final ArrayList<WallpaperLink> imageList = new ArrayList<>();
    public final ArrayList<WallpaperLink> gifList = new ArrayList<>();
    public final ArrayList<WallpaperLink> videoList = new ArrayList<>();
    /**
     * Entries of the category strip, filled by loadCategories and handed to CategoryAdapter.
     */
    public final ArrayList<CategoryItem> categoryList = new ArrayList<>();

    /**
     * Assigned in setupViews. openItem tags previewImage with a video thumbnail and shows
     * loadingLayout before starting a video detail, and onResume hides loadingLayout again.
     */
    public ImageView previewImage;
    public RelativeLayout loadingLayout;

    public static WallpaperFragment instance;
    /**
     * Creates the fragment on the first call and returns that same object on later calls, as long
     * as the static field is not reset.
     */
    public static WallpaperFragment getInstance() {
        if (instance == null) {
            instance = new WallpaperFragment();
        }
        return instance;
    }


    /**
     * The framework needs a public no-argument constructor to recreate a fragment. Nothing is set
     * up here; all state comes from field initializers and onCreateView.
     */
    public WallpaperFragment() {
    }

    /**
     * Items of the three-column bottom grid, the second half of the shuffled picks. OnlineAdapter
     * is given this same list object.
     */
    public final ArrayList<WallpaperItem> bottomItems = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.bk, container, false);

        // Runs every time the view is created, so a recreated view gets a new random pick and
        // fresh adapters.
        setupViews(view);

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the overlay that openItem shows before launching a video detail, so it is gone
        // when the user comes back. The null check covers a resume where no overlay was assigned.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the top row. The three type lists are rebuilt from all of topItems before
     * openItem runs, because openDetail reads them. For example, a row a.jpg, b.mp4, c.jpg yields
     * imageList [a, c], videoList [b] and an empty gifList. Matching is by substring, so a path
     * that contains two extensions lands in both lists.
     */
    @Override
    public void onTopItemClick(WallpaperItem topItem, int position) {
        imageList.clear();
        for (int i = 0; i < topItems.size(); i++) {
            if (topItems.get(i).getPath().contains(".jpg")) {
                imageList.add(new WallpaperLink(topItems.get(i).getPath(), topItems.get(i).getThumb()));
            }
        }
        gifList.clear();
        for (int i = 0; i < topItems.size(); i++) {
            if (topItems.get(i).getPath().contains(".gif")) {
                gifList.add(new WallpaperLink(topItems.get(i).getPath(), topItems.get(i).getThumb()));
            }
        }

        videoList.clear();
        for (int i = 0; i < topItems.size(); i++) {
            if (topItems.get(i).getPath().contains(".mp4")) {
                videoList.add(new WallpaperLink(topItems.get(i).getPath(), topItems.get(i).getThumb()));
            }
        }

        // Dispatch comes last so that openDetail sees lists built from this row, not from
        // whichever row was clicked before.
        openItem(topItem, position);
    }

    /**
     * Mirrors onTopItemClick for the bottom grid. The type lists come from bottomItems, so the
     * detail screen pages only through that grid's entries.
     */
    @Override
    public void onBottomItemClick(WallpaperItem bottomItem, int position) {
        imageList.clear();
        for (int i = 0; i < bottomItems.size(); i++) {
            if (bottomItems.get(i).getPath().contains(".jpg")) {
                imageList.add(new WallpaperLink(bottomItems.get(i).getPath(), bottomItems.get(i).getThumb()));
            }
        }

        gifList.clear();
        for (int i = 0; i < bottomItems.size(); i++) {
            if (bottomItems.get(i).getPath().contains(".gif")) {
                gifList.add(new WallpaperLink(bottomItems.get(i).getPath(), bottomItems.get(i).getThumb()));
            }
        }

        videoList.clear();
        for (int i = 0; i < bottomItems.size(); i++) {
            if (bottomItems.get(i).getPath().contains(".mp4")) {
                videoList.add(new WallpaperLink(bottomItems.get(i).getPath(), bottomItems.get(i).getThumb()));
            }
        }

        openItem(bottomItem, position);
    }

    /**
     * Picks the file type from the path, applies the premium gate, and then either opens
     * PremiumMemberActivity or hands off to openDetail. Any exception, such as an unparsable file
     * number, a detached fragment or an unexpected filetype from openDetail, is printed and
     * nothing opens.
     */
    public final void openItem(WallpaperItem item, int position) {
        try {
            if (item.getPath().contains(".jpg")) {
                // Even-numbered items from the 9th on are reserved for premium members
                int index = Integer.parseInt(item.getPath().substring(item.getPath().lastIndexOf("/") + 1, item.getPath().indexOf(".jpg")));
                // The number comes from the text between the last slash and the first ".jpg". For
                // example, ".../12.jpg" gives 12, which is at least 9 and even, so a non-premium
                // user goes to PremiumMemberActivity; ".../9.jpg" or ".../11.jpg" opens the
                // detail. A non-numeric name throws NumberFormatException into the catch.
                if (index >= 9 && !Prefs.getIsPremium() && index % 2 == 0) {
                    Intent intent = new Intent(getContext(), PremiumMemberActivity.class);
                    // Only this jpg branch adds FLAG_ACTIVITY_NEW_TASK; the video and gif gates
                    // start the same activity without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    openDetail(item, ".jpg", position);
                }

            } else if (item.getPath().contains(".mp4")) {
                // Stays 0 when no category substring matches, and 0 always passes the gate below.
                int index = 0;

                if (item.getPath().contains("/VideoX/Animal")) {
                    // Checks run in order and the first category substring found wins. The lookup
                    // key is the path from its last "//" onward, starting at the second slash;
                    // with no "//", lastIndexOf gives -1 and the whole path is used. indexOf
                    // returns -1 when the key is not an entry of the raw array, and -1 also passes
                    // the gate.
                    index = Arrays.asList(WallpaperData.videoAnimal).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Nature")) {
                    index = Arrays.asList(WallpaperData.videoNature).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/People")) {
                    index = Arrays.asList(WallpaperData.videoPeople).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Sea")) {
                    index = Arrays.asList(WallpaperData.videoSea).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Space")) {
                    index = Arrays.asList(WallpaperData.videoSpace).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Special")) {
                    index = Arrays.asList(WallpaperData.videoSpecial).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Vehicle")) {
                    index = Arrays.asList(WallpaperData.videoVehicle).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                }

                Log.i(TAG, "startWallPaperListAct:video index = " + index);
                Log.i(TAG, "startWallPaperListAct:video item = " + item.getPath());
                // Same test as for images but on the array position: position 10 is blocked for
                // non-premium users, while 9 and 11 pass.
                if (index >= 9 && index % 2 == 0 && !Prefs.getIsPremium()) {
                    Intent intent = new Intent(getContext(), PremiumMemberActivity.class);
                    startActivity(intent);
                } else {
                    // The overlay and preview are set before openDetail starts the activity.
                    // ImageLoadTask is given previewImage, whose tag now carries the thumbnail. If
                    // loadingLayout is null, this call throws into the catch and no detail opens.
                    loadingLayout.setVisibility(View.VISIBLE);
                    previewImage.setTag(item.getThumb());
                    new ImageLoadTask().execute(previewImage);
                    openDetail(item, ".mp4", position);
                }
            } else if (item.getPath().contains(".gif")) {
                // Same lookup as the video branch, but against the gif arrays. An unmatched path
                // keeps index 0 and opens freely.
                int index = 0;

                if (item.getPath().contains("/GifX/Animal")) {
                    index = Arrays.asList(WallpaperData.gifAnimal).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Love")) {
                    index = Arrays.asList(WallpaperData.gifLove).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Nature")) {
                    index = Arrays.asList(WallpaperData.gifNature).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/People")) {
                    index = Arrays.asList(WallpaperData.gifPeople).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Space")) {
                    index = Arrays.asList(WallpaperData.gifSpace).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Special")) {
                    index = Arrays.asList(WallpaperData.gifSpecial).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Sport")) {
                    index = Arrays.asList(WallpaperData.gifSport).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Other")) {
                    index = Arrays.asList(WallpaperData.gifOther).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                }

                Log.i(TAG, "startWallPaperListAct: index = " + index);
                Log.i(TAG, "startWallPaperListAct: item = " + item.getPath());

                if (index >= 9 && index % 2 == 0 && !Prefs.getIsPremium()) {
                    Intent intent = new Intent(getContext(), PremiumMemberActivity.class);
                    startActivity(intent);
                } else {
                    openDetail(item, ".gif", position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the detail intent for one of three literal file types. openItem passes only these,
     * and any other value throws IllegalStateException, which openItem's catch absorbs. The list
     * extras are ArrayLists sent through the Serializable overload of putExtra, so their
     * WallpaperLink elements must be serializable when the intent is delivered.
     */
    public final void openDetail(WallpaperItem wallpaperItem, String filetype, int position) {
        Intent intent;
        switch (filetype) {
            case ".jpg":
                // The adapter position counts every item of the row, but imageList holds only its
                // jpg entries, so the position is replaced by the index of the matching path. For
                // example, row [a.mp4, b.jpg] clicked at 1 gives imageList [b] and pos 0. With
                // duplicate paths the last match wins; with no match the row position is kept.
                int pos = position;
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).getPath().equals(wallpaperItem.getPath())) {
                        pos = i;
                    }
                }

                intent = new Intent(getContext(), DetailImageActivity.class);
                intent.putExtra("LIST_IMAGE", imageList);
                intent.putExtra("position_image", pos);
                break;
            case ".gif":
                intent = new Intent(getContext(), DetailGifActivity.class);
                intent.putExtra("LIST_GIF", gifList);
                // Gif and video keep the raw row position and also send the clicked path. The
                // receiver looks extras up by exact key string, so the mixed case across these
                // keys must stay as written.
                intent.putExtra("POSITION_GIF", position);
                intent.putExtra("LINK_GIF", wallpaperItem.getPath());
                break;
            case ".mp4":
                intent = new Intent(getContext(), DetailVideoActivity.class);
                intent.putExtra("LIST_VIDEO", videoList);
                intent.putExtra("POSITION_VIDEO", position);
                intent.putExtra("LINK_VIDEO", wallpaperItem.getPath());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + filetype);
        }
        // Launched through the fragment, so a host must be attached; a detached fragment throws
        // here, and openItem's catch absorbs it.
        startActivity(intent);
    }

    /**
     * Refills topItems and bottomItems with a random mix. The image group must run first because
     * it empties the lists and keeps at most 21 entries; the video and gif groups then append 21
     * each, so a full run gives 63 items.
     */
    public final void loadRandomItems() {
        try {
            // Two parallel lists: entry i of the first pairs with entry i of the second, and each
            // group appends to both in step so the pairing holds.
            ArrayList<String> listStringPath = new ArrayList<>();
            ArrayList<String> listStringPathThumb = new ArrayList<>();
            ArrayList<WallpaperItem> listWallpaperItem = new ArrayList<>();

            addRandomImageGroup(listStringPath, listStringPathThumb);

            addRandomVideoGroup(listStringPath, listStringPathThumb);

            addRandomGifGroup(listStringPath, listStringPathThumb);

            // Both rows are only cleared once all three groups have been built. If a group throws,
            // they keep their earlier contents.
            topItems.clear();
            bottomItems.clear();
            listWallpaperItem.clear();
            // type is not reset for each entry, so a path that contains none of the three
            // extensions takes the previous entry's type, or the empty string if it is first.
            String type = "";
            for (int i = 0; i < listStringPath.size(); i++) {
                if (listStringPath.get(i).contains(".mp4")) {
                    type = "Video";
                } else if (listStringPath.get(i).contains(".jpg")) {
                    type = "Image";
                } else if (listStringPath.get(i).contains(".gif")) {
                    type = "Gif";
                }
                // The string from the first list becomes the item path, which is later tested for
                // extensions and parsed in openItem; the second list's string becomes the
                // thumbnail.
                listWallpaperItem.add(new WallpaperItem(listStringPath.get(i), type, listStringPathThumb.get(i)));
            }
            // After shuffling, integer division splits the items. With 63, the top row gets
            // indexes 0 to 30 (31 items) and the bottom 31 to 62 (32 items); any odd count gives
            // the extra item to the bottom grid.
            Collections.shuffle(listWallpaperItem);
            for (int i = 0; i < listWallpaperItem.size() / 2; i++) {
                topItems.add(listWallpaperItem.get(i));
            }
            for (int i = listWallpaperItem.size() / 2; i < listWallpaperItem.size(); i++) {
                bottomItems.add(listWallpaperItem.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses one of eight gif sets; nextInt(8) gives 0 to 7, one per case, so no default is
     * needed. It then appends 21 pairs to the lists, with decodeTitle results in the first list
     * and decodeGifPath results in the second, keeping them index-aligned.
     */
    public final void addRandomGifGroup(List<String> listStringPath, List<String> listStringPathThumb) {
        Random rand = new Random();
        int randomSet = rand.nextInt(8);

        ArrayList<String> temp1 = new ArrayList<>();
        ArrayList<String> temp2 = new ArrayList<>();
        switch (randomSet) {
            case 0:
                for (int i = 0; i < WallpaperData.gifAnimal.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.gifAnimal[i]));
                    temp2.add(WallpaperData.decodeGifPath(WallpaperData.gifAnimal[i]));
                }
                break;
            case 1:
                for (int i = 0; i < WallpaperData.gifLove.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.gifLove[i]));
                    temp2.add(WallpaperData.decodeGifPath(WallpaperData.gifLove[i]));
                }
                break;
            case 2:
                for (int i = 0; i < WallpaperData.gifNature.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.gifNature[i]));
                    temp2.add(WallpaperData.decodeGifPath(WallpaperData.gifNature[i]));
                }
                break;
            case 3:
                for (int i = 0; i < WallpaperData.gifPeople.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.gifPeople[i]));
                    temp2.add(WallpaperData.decodeGifPath(WallpaperData.gifPeople[i]));
                }
                break;
            case 4:
                for (int i = 0; i < WallpaperData.gifSpace.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.gifSpace[i]));
                    temp2.add(WallpaperData.decodeGifPath(WallpaperData.gifSpace[i]));
                }
                break;
            case 5:
                for (int i = 0; i < WallpaperData.gifSpecial.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.gifSpecial[i]));
                    temp2.add(WallpaperData.decodeGifPath(WallpaperData.gifSpecial[i]));
                }
                break;
            case 6:
                for (int i = 0; i < WallpaperData.gifSport.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.gifSport[i]));
                    temp2.add(WallpaperData.decodeGifPath(WallpaperData.gifSport[i]));
                }
                break;
            case 7:
                for (int i = 0; i < WallpaperData.gifOther.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.gifOther[i]));
                    temp2.add(WallpaperData.decodeGifPath(WallpaperData.gifOther[i]));
                }
                break;

        }
        // The set is placed before the current entries, so when it has at least 21 entries all 21
        // taken come from the set. A set of 15 with 42 entries already present takes all 15 plus
        // the first 6 existing entries, which then appear twice. Fewer than 21 in total throws
        // IndexOutOfBoundsException up to the caller.
        temp1.addAll(listStringPath);
        temp2.addAll(listStringPathThumb);

        for (int i = 0; i < 21; i++) {
            listStringPath.add(temp1.get(i));
            listStringPathThumb.add(temp2.get(i));
        }
    }

    /**
     * Video counterpart of addRandomGifGroup: decodeTitle output goes to the first list and
     * decodeVideoPath output to the second, one pair per set entry, so the lists stay
     * index-aligned.
     */
    public final void addRandomVideoGroup(List<String> listStringPath, List<String> listStringPathThumb) {
        Random rand = new Random();
        // nextInt(7) yields 0 to 6, one per video set.
        int randomSet = rand.nextInt(7);

        ArrayList<String> temp1 = new ArrayList<>();
        ArrayList<String> temp2 = new ArrayList<>();

        switch (randomSet) {
            case 0:
                for (int i = 0; i < WallpaperData.videoAnimal.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.videoAnimal[i]));
                    temp2.add(WallpaperData.decodeVideoPath(WallpaperData.videoAnimal[i]));
                }
                break;
            case 1:
                for (int i = 0; i < WallpaperData.videoNature.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.videoNature[i]));
                    temp2.add(WallpaperData.decodeVideoPath(WallpaperData.videoNature[i]));
                }
                break;
            case 2:
                for (int i = 0; i < WallpaperData.videoPeople.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.videoPeople[i]));
                    temp2.add(WallpaperData.decodeVideoPath(WallpaperData.videoPeople[i]));
                }
                break;
            case 3:
                for (int i = 0; i < WallpaperData.videoSea.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.videoSea[i]));
                    temp2.add(WallpaperData.decodeVideoPath(WallpaperData.videoSea[i]));
                }
                break;
            case 4:
                for (int i = 0; i < WallpaperData.videoSpace.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.videoSpace[i]));
                    temp2.add(WallpaperData.decodeVideoPath(WallpaperData.videoSpace[i]));
                }
                break;
            case 5:
                for (int i = 0; i < WallpaperData.videoSpecial.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.videoSpecial[i]));
                    temp2.add(WallpaperData.decodeVideoPath(WallpaperData.videoSpecial[i]));
                }
                break;
            case 6:
                for (int i = 0; i < WallpaperData.videoVehicle.length; i++) {
                    temp1.add(WallpaperData.decodeTitle(WallpaperData.videoVehicle[i]));
                    temp2.add(WallpaperData.decodeVideoPath(WallpaperData.videoVehicle[i]));
                }
                break;
        }

        // As in the gif group, the 21 entries taken below are the video set first, topped up from
        // the front of the current lists. Fewer than 21 in total throws, and the exception goes up
        // to loadRandomItems.
        temp1.addAll(listStringPath);
        temp2.addAll(listStringPathThumb);

        for (int i = 0; i < 21; i++) {
            listStringPath.add(temp1.get(i));
            listStringPathThumb.add(temp2.get(i));
        }
    }

    /**
     * Fills the lists from one of 36 image sets (nextInt(36) gives 0 to 35), then keeps only the
     * first 21 pairs. It expects both lists to be empty, as loadRandomItems passes them; any
     * earlier entries would come first and push set entries out. Unlike the other two groups, it
     * catches its own exceptions, so a failure here does not stop loadRandomItems.
     */
    public final void addRandomImageGroup(List<String> listStringPath, List<String> listStringPathThumb) {
        try {
            Random rand = new Random();
            int randomSet = rand.nextInt(36);

            switch (randomSet) {
                case 0:
                    for (int i = 0; i < WallpaperData.imageSet0.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet0[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet0[i]));
                    }
                    break;
                case 1:
                    for (int i = 0; i < WallpaperData.imageSet1.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet1[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet1[i]));
                    }
                    break;
                case 2:
                    for (int i = 0; i < WallpaperData.imageSet2.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet2[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet2[i]));
                    }
                    break;
                case 3:
                    for (int i = 0; i < WallpaperData.imageSet3.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet3[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet3[i]));
                    }
                    break;
                case 4:
                    for (int i = 0; i < WallpaperData.imageSet4.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet4[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet4[i]));
                    }
                    break;
                case 5:
                    for (int i = 0; i < WallpaperData.imageSet5.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet5[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet5[i]));
                    }
                    break;
                case 6:
                    for (int i = 0; i < WallpaperData.imageSet6.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet6[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet6[i]));
                    }
                    break;
                case 7:
                    for (int i = 0; i < WallpaperData.imageSet7.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet7[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet7[i]));
                    }
                    break;
                case 8:
                    for (int i = 0; i < WallpaperData.imageSet8.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet8[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet8[i]));
                    }
                    break;
                case 9:
                    for (int i = 0; i < WallpaperData.imageSet9.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet9[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet9[i]));
                    }
                    break;
                case 10:
                    for (int i = 0; i < WallpaperData.imageSet10.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet10[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet10[i]));
                    }
                    break;
                case 11:
                    for (int i = 0; i < WallpaperData.imageSet11.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet11[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet11[i]));
                    }
                    break;
                case 12:
                    for (int i = 0; i < WallpaperData.imageSet12.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet12[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet12[i]));
                    }
                    break;
                case 13:
                    for (int i = 0; i < WallpaperData.imageSet13.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet13[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet13[i]));
                    }
                    break;
                case 14:
                    for (int i = 0; i < WallpaperData.imageSet14.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet14[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet14[i]));
                    }
                    break;
                case 15:
                    for (int i = 0; i < WallpaperData.imageSet15.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet15[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet15[i]));
                    }
                    break;
                case 16:
                    for (int i = 0; i < WallpaperData.imageSet16.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet16[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet16[i]));
                    }
                    break;
                case 17:
                    for (int i = 0; i < WallpaperData.imageSet17.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet17[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet17[i]));
                    }
                    break;
                case 18:
                    for (int i = 0; i < WallpaperData.imageSet18.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet18[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet18[i]));
                    }
                    break;
                case 19:
                    for (int i = 0; i < WallpaperData.imageSet19.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet19[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet19[i]));
                    }
                    break;
                case 20:
                    for (int i = 0; i < WallpaperData.imageSet20.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet20[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet20[i]));
                    }
                    break;
                case 21:
                    for (int i = 0; i < WallpaperData.imageSet21.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet21[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet21[i]));
                    }
                    break;
                case 22:
                    for (int i = 0; i < WallpaperData.imageSet22.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet22[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet22[i]));
                    }
                    break;
                case 23:
                    for (int i = 0; i < WallpaperData.imageSet23.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet23[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet23[i]));
                    }
                    break;
                case 24:
                    for (int i = 0; i < WallpaperData.imageSet24.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet24[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet24[i]));
                    }
                    break;
                case 25:
                    for (int i = 0; i < WallpaperData.imageSet25.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet25[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet25[i]));
                    }
                    break;
                case 26:
                    for (int i = 0; i < WallpaperData.imageSet26.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet26[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet26[i]));
                    }
                    break;
                case 27:
                    for (int i = 0; i < WallpaperData.imageSet27.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet27[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet27[i]));
                    }
                    break;
                case 28:
                    for (int i = 0; i < WallpaperData.imageSet28.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet28[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet28[i]));
                    }
                    break;
                case 29:
                    for (int i = 0; i < WallpaperData.imageSet29.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet29[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet29[i]));
                    }
                    break;
                case 30:
                    for (int i = 0; i < WallpaperData.imageSet30.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet30[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet30[i]));
                    }
                    break;
                case 31:
                    for (int i = 0; i < WallpaperData.imageSet31.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet31[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet31[i]));
                    }
                    break;
                case 32:
                    for (int i = 0; i < WallpaperData.imageSet32.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet32[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet32[i]));
                    }
                    break;
                case 33:
                    for (int i = 0; i < WallpaperData.imageSet33.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet33[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet33[i]));
                    }
                    break;
                case 34:
                    for (int i = 0; i < WallpaperData.imageSet34.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet34[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet34[i]));
                    }
                    break;
                case 35:
                    for (int i = 0; i < WallpaperData.imageSet35.length; i++) {
                        listStringPath.add(WallpaperData.decodeTitle(WallpaperData.imageSet35[i]));
                        listStringPathThumb.add(WallpaperData.decodeImagePath(WallpaperData.imageSet35[i]));
                    }
                    break;
            }

            // Copies are taken before clearing because the same lists are both source and target.
            // With a set of fewer than 21 entries, the loop throws after re-adding all of them, so
            // the lists keep the whole set and the exception is only printed.
            ArrayList<String> temp1 = new ArrayList<>(listStringPath);
            ArrayList<String> temp2 = new ArrayList<>(listStringPathThumb);

            listStringPath.clear();
            listStringPathThumb.clear();
            for (int i = 0; i < 21; i++) {
                listStringPath.add(temp1.get(i));
                listStringPathThumb.add(temp2.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, loads the data, then builds the adapters. loadRandomItems and
     * loadCategories run first so that the field lists handed to the adapters are already filled
     * when the RecyclerViews first draw.
     */
    public final void setupViews(View view) {
        loadingLayout = view.findViewById(R.id.j6);
        previewImage = view.findViewById(R.id.i8);

        loadRandomItems();
        loadCategories();

        final RecyclerView rvTop = view.findViewById(R.id.na);
        final RecyclerView rvBottom = view.findViewById(R.id.n9);
        final RecyclerView rvCategories = view.findViewById(R.id.n_);
        // All five views share this fragment as click listener; onClick tells them apart by id.
        view.findViewById(R.id.cu).setOnClickListener(this);
        view.findViewById(R.id.cv).setOnClickListener(this);
        view.findViewById(R.id.cw).setOnClickListener(this);
        view.findViewById(R.id.cx).setOnClickListener(this);
        view.findViewById(R.id.cy).setOnClickListener(this);

        // Each RecyclerView gets its own layout manager instance, since one manager can be
        // attached to only one RecyclerView. The top row and the categories scroll horizontally,
        // and the bottom uses a three-column grid.
        final LinearLayoutManager categoriesLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        final LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvTop.setLayoutManager(horizontalLayoutManager);
        rvCategories.setLayoutManager(categoriesLayoutManager);
        rvBottom.setLayoutManager(gridLayoutManager);

        // Each adapter is given this fragment as its click listener, together with the field list
        // it shows.
        RecyclerView.Adapter<MixedAdapter.ViewHolder> mixedAdapter = new MixedAdapter(getActivity(), topItems, this);
        RecyclerView.Adapter<CategoryAdapter.ViewHolder> categoryAdapter = new CategoryAdapter(categoryList, getActivity(), this);
        RecyclerView.Adapter<OnlineAdapter.ViewHolder> onlineAdapter = new OnlineAdapter(getActivity(), bottomItems, this);

        rvTop.setAdapter(mixedAdapter);
        rvCategories.setAdapter(categoryAdapter);
        rvBottom.setAdapter(onlineAdapter);

        // Asks each RecyclerView to rebind everything from its already-filled list.
        mixedAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();

    }

    /**
     * Clearing first keeps the strip at five entries when setupViews runs again for a recreated
     * view.
     */
    public final void loadCategories() {
        categoryList.clear();

        categoryList.add(new CategoryItem("App1", R.drawable.hc));
        categoryList.add(new CategoryItem("App2", R.drawable.h0));
        categoryList.add(new CategoryItem("App3", R.drawable.h2));
        categoryList.add(new CategoryItem("App4", R.drawable.h5));
        categoryList.add(new CategoryItem("App5", R.drawable.h3));
    }

    @Override
    public void onCategorySelected(int position) {
    }

    @Override
    public void onClick(View v) {
        // Each button logs its own Firebase Analytics event with no parameters, then maps to
        // category 1 to 5; any other id is ignored.
        switch (v.getId()) {
            case R.id.cu:
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_WALLPAPER_4K_CLICK_EVENT", null);
                openCategory(1);
                break;
            case R.id.cv:
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_WALLPAPER_SEA_CLICK_EVENT", null);
                openCategory(2);
                break;
            case R.id.cw:
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_WALLPAPER_SPACE_CLICK_EVENT", null);
                openCategory(3);
                break;
            case R.id.cx:
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_WALLPAPER_ANIMAL_CLICK_EVENT", null);
                openCategory(4);
                break;
            case R.id.cy:
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_WALLPAPER_FLOWER_CLICK_EVENT", null);
                openCategory(5);
                break;

            default:
                break;
        }
    }

    /**
     * Opens a list screen for a button's category. Cases 1, 3, 4 and 5 set the
     * IS_CHOOSE_AUTO_WALLPAPER_RANDOM preference to true before starting ListImageOnlineActivity
     * with a fixed INDEX_CATEGORY and a title string. Case 2 leaves the preference untouched. Any
     * other value opens nothing.
     */
    public final void openCategory(int category) {
        switch (category) {
            case 1:
                Prefs.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", true);
                Intent intent = new Intent(getActivity(), ListImageOnlineActivity.class);
                intent.putExtra("INDEX_CATEGORY", 0);
                intent.putExtra("TITLE_CATEGORY", getString(R.string.im));
                startActivity(intent);

                break;
            case 2:
                // The video list uses different extra keys from the image cases, and the receiving
                // activity looks them up by these exact strings.
                Intent intent2 = new Intent(getActivity(), ListVideoOnlineActivity.class);
                intent2.putExtra("INDEX_CATEGORY_VIDEO", 3);
                intent2.putExtra("INDEX_CATEGORY_TITLE", getString(R.string.ak));
                startActivity(intent2);

                break;
            case 3:
                Prefs.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", true);
                Intent intent3 = new Intent(getActivity(), ListImageOnlineActivity.class);
                intent3.putExtra("INDEX_CATEGORY", 11);
                intent3.putExtra("TITLE_CATEGORY", getString(R.string.al));
                startActivity(intent3);

                break;
            case 4:
                Prefs.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", true);
                Intent intent4 = new Intent(getActivity(), ListImageOnlineActivity.class);
                intent4.putExtra("INDEX_CATEGORY", 16);
                intent4.putExtra("TITLE_CATEGORY", getString(R.string.ag));
                startActivity(intent4);

                break;
            case 5:
                Prefs.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", true);
                Intent intent5 = new Intent(getActivity(), ListImageOnlineActivity.class);
                intent5.putExtra("INDEX_CATEGORY", 32);
                intent5.putExtra("TITLE_CATEGORY", getString(R.string.k_));
                startActivity(intent5);

                break;
        }
    }
}
