/*
 * Shows one of two bundled HTML documents in a WebView, picked by the "LOAD_WEB_SERVICE" intent
 * extra, with a matching title and a back control that closes the screen.
 */
package com.obravia.libwallpaper.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.autowallpaper.ultrawallpaper.R;
import com.obravia.libappglobal.base.activity.BaseActivity;

import shared.engine.core.global.manager.AppStateManager;

public class WebViewActivity extends BaseActivity{
    public WebView webView;
    public TextView titleView;


    @Override
    public int getLayoutId() {
        return R.layout.ah;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.t8);
        findViewAndSetClick(R.id.t6,this);
        titleView = findViewById(R.id.t7);
        loadDocumentPage();
        AppStateManager.getInstance().setState(3);
    }

    /**
     * Only the two asset URLs are recognised; any other value leaves both the title and the page
     * empty. A missing extra makes url null, and the NullPointerException from equals is caught
     * and printed, so the screen still opens blank.
     */
    public final void loadDocumentPage() {
        try {
            String url = getIntent().getStringExtra("LOAD_WEB_SERVICE");
            if (url.equals("file:///android_asset/pol.html")) {
                titleView.setText(R.string.j4);
                webView.loadUrl("file:///android_asset/pol.html");
                webView.loadUrl(url);
            }else if (url.equals("file:///android_asset/tos.html")){
                titleView.setText(R.string.jt);
                webView.loadUrl("file:///android_asset/tos.html");
                webView.loadUrl(url);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.t6) {
            finish();
        }
    }
}
