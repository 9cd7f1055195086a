/*
 * Binds a list of items to single-text rows in a RecyclerView. Subclasses choose the row layout
 * through getLayout and the shown string through getText, so the holder creation, binding and
 * count logic here serve both categories and qualities.
 */
package com.britevia.bisem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.drimanju.CategoryItem;
import com.jalnovik.merebeint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's category names; QualityAdapter shows qualities the same way.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemRowHolder> {

    /**
     * The wildcard type lets subclasses pass a list of any item type. getText casts each element
     * back to the type it expects.
     */
    private final List<?> dataList;

    /**
     * The context is neither stored nor used; only the list is kept.
     */
    public CategoryAdapter(Context context, ArrayList<CategoryItem> dataList) {
        this(dataList);
    }

    protected CategoryAdapter(List<?> dataList) {
        this.dataList = dataList;
    }

    protected int getLayout() {
        return R.layout.item_category;
    }

    protected String getText(Object item) {
        return ((CategoryItem) item).getCategoryName();
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
        holder.text.setText(getText(dataList.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return (null != dataList ? dataList.size() : 0);
    }

    public static class ItemRowHolder extends RecyclerView.ViewHolder {
        public TextView text;

        private ItemRowHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txt_label);
        }
    }
}
