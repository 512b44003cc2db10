/*
 * Loads one bitmap off the main thread for an ImageView. The background step reads the URL from
 * the view's tag and decodes the stream, and the result step shows the bitmap only if the tag
 * still holds that URL.
 */
package app.wallpaper.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the image at the URL held in an ImageView's tag and shows it in that view. A failed
 * download leaves the view as it was.
 */
public class ImageLoadTask extends AsyncTask<ImageView, Void, Bitmap> {
    public ImageView imageView;
    public Object url;

    @Override
    protected Bitmap doInBackground(ImageView... views) {
        // Only the first view passed to execute is used, and the view and its tag as they are now
        // are kept for the result step.
        imageView = views[0];
        url = imageView.getTag();
        try (InputStream in = new URL((String) url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Any failure, from a malformed URL to a stream that won't open, gives null, and the
            // result step ignores null.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A recycled view may have been given another URL while this one loaded.
        if (bitmap != null && url.equals(imageView.getTag())) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
