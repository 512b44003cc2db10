/*
 * Robolectric checks of WebViewActivity, which chooses what to show from the LOAD_WEB_SERVICE
 * extra. Each of the two bundled asset pages gets its own title and is loaded into the WebView,
 * and the back button finishes the screen. Any other URL, or no extra at all, leaves the title
 * empty, loads nothing and keeps the screen open.
 */
package com.obravia.libwallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.autowallpaper.ultrawallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    public static WebViewActivity open(String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // A null page leaves the extra out, which tests the missing-extra case.
        if (page != null) {
            intent.putExtra("LOAD_WEB_SERVICE", page);
        }
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheBundledPagesAndGoesBack() {
        String[] pages = {"file:///android_asset/pol.html", "file:///android_asset/tos.html"};
        int[] titles = {R.string.j4, R.string.jt};
        for (int i = 0; i < pages.length; i++) {
            WebViewActivity screen = open(pages[i]);
            assertEquals(screen.getString(titles[i]), screen.titleView.getText().toString());
            // getLastLoadedUrl is the URL last passed to the WebView's loadUrl; null means nothing
            // was loaded.
            assertEquals(pages[i], shadowOf(screen.webView).getLastLoadedUrl());
            screen.findViewById(R.id.t6).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void unknownOrMissingPageLoadsNothing() {
        for (String page : new String[]{"https://example.com/", null}) {
            WebViewActivity screen = open(page);
            assertEquals("", screen.titleView.getText().toString());
            assertNull(shadowOf(screen.webView).getLastLoadedUrl());
            assertFalse(screen.isFinishing());
        }
    }
}
