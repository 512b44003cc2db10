/*
 * Binds PremiumItem entries to the same icon-and-title row layout and view holder as
 * CategoryAdapter, so the two screens show their rows alike. Unlike CategoryAdapter, these rows
 * don't respond to taps.
 */
package shared.app.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.autowallpaper.ultrawallpaper.R;

import java.util.List;

import app.wallpaper.ui.adapter.CategoryAdapter;
import shared.app.wallpaper.model.PremiumItem;

/**
 * Shows each plan feature's icon and title, in the same item view as the home screen's categories.
 */
public class PremiumItemAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final List<PremiumItem> items;
    public final Context context;

    public PremiumItemAdapter(List<PremiumItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses CategoryAdapter.ViewHolder, which looks up item_icon and item_title, so this layout
        // must keep those view ids.
        return new CategoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_icon_title, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        holder.icon.setImageResource(items.get(position).icon);
        // The holder's name view shows the feature's title.
        holder.name.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
