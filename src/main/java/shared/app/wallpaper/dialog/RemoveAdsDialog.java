/*
 * Reuses PremiumDialog's layout and OK button, and changes only the message, to remove_ads_done.
 */
package shared.app.wallpaper.dialog;

import android.content.Context;

import com.autowallpaper.ultrawallpaper.R;

/**
 * Tells the user that ads are removed; OK closes it.
 */
public class RemoveAdsDialog extends PremiumDialog {
    public RemoveAdsDialog(Context context) {
        super(context, R.string.remove_ads_done);
    }
}
