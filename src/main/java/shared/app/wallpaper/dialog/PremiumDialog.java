/*
 * Shows a message dialog whose text comes from a string resource: premium_done, unless a subclass
 * passes another.
 */
package shared.app.wallpaper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.autowallpaper.ultrawallpaper.R;

/**
 * Tells the user that premium is now theirs; OK closes it.
 */
public class PremiumDialog extends Dialog {
    public PremiumDialog(Context context) {
        this(context, R.string.premium_done);
    }

    public PremiumDialog(Context context, int message) {
        super(context);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        // OK only dismisses the dialog.
        findViewById(R.id.dialog_ok).setOnClickListener(v -> dismiss());
    }
}
