/*
 * Binds a list of CategoryItem to icon-and-title rows and reports taps by position through the
 * listener given at construction. The list is held by reference and read on every bind, so changes
 * to it show only after a notify call.
 */
package app.wallpaper.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.autowallpaper.ultrawallpaper.R;

import java.util.List;

import app.wallpaper.ui.model.CategoryItem;

/**
 * Shows each category's icon and name; a tap hands its position to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Receives the tapped row's current adapter position, not the item itself.
     */
    public interface OnCategoryItemClickListener {
        void onCategorySelected(int position);
    }

    public final List<CategoryItem> items;
    public final Context context;
    public final OnCategoryItemClickListener listener;

    public CategoryAdapter(List<CategoryItem> items, Context context, OnCategoryItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is used only to inflate rows. attachToRoot is false because the RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_icon_title, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.icon.setImageResource(items.get(position).icon);
        holder.name.setText(items.get(position).name);
        // getAdapterPosition is read at tap time, so a row that moved since binding reports where
        // it is now. It gives RecyclerView.NO_POSITION (-1) for a row that was removed but not yet
        // laid out again.
        holder.itemView.setOnClickListener(v -> listener.onCategorySelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the icon and title views once per inflated row. PremiumItemAdapter also uses this
     * holder for the same layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            name = itemView.findViewById(R.id.item_title);
        }
    }
}
