/*
 * Binds WallpaperItem thumbnails to rows that are each a single ImageView. Each row is loaded by
 * its own ImageLoadTask, and a tap reports the item and its position.
 */
package app.wallpaper.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.autowallpaper.ultrawallpaper.R;

import java.util.List;

import app.wallpaper.common.ImageLoadTask;
import app.wallpaper.ui.model.WallpaperItem;

/**
 * Shows each wallpaper's thumbnail; a tap hands the item and its position to the listener.
 */
public class MixedAdapter extends RecyclerView.Adapter<MixedAdapter.ViewHolder> {
    public interface OnMixedItemClickListener {
        void onTopItemClick(WallpaperItem topItem, int position);
    }

    public final Context context;
    public final List<WallpaperItem> items;
    public final OnMixedItemClickListener listener;

    public MixedAdapter(Context context, List<WallpaperItem> items, OnMixedItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must itself be an ImageView, because it is cast and used as the
        // holder's only view.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WallpaperItem item = items.get(position);
        // Clearing first keeps a recycled row from showing the previous item's thumbnail while the
        // new one loads.
        holder.thumb.setImageDrawable(null);
        // The tag must be set before the task starts. The task reads the tag in the background and
        // shows its bitmap only if the tag still holds this URL when it finishes, so a row that is
        // rebound quickly ends up with the latest thumbnail.
        holder.thumb.setTag(item.getThumb());
        new ImageLoadTask().execute(holder.thumb);
        // The item is fixed when the row is bound, while the position is read when it is tapped.
        holder.thumb.setOnClickListener(v -> listener.onTopItemClick(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public ViewHolder(ImageView thumb) {
            super(thumb);
            this.thumb = thumb;
        }
    }
}
