package com.britevia.bisem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.drimanju.grogim;
import com.jalnovik.merebeint.R;

import java.util.ArrayList;

/**
 * The home screen's category names.
 */
public class bikomes extends RecyclerView.Adapter<bikomes.ItemRowHolder> {

    private final ArrayList<grogim> dataList;

    public bikomes(Context context, ArrayList<grogim> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
        holder.text.setText(dataList.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public static class ItemRowHolder extends RecyclerView.ViewHolder {
        public TextView text;

        private ItemRowHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txt_category);
        }
    }
}
