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
import java.util.List;

/**
 * The home screen's category names; cijiko shows qualities the same way.
 */
public class bikomes extends RecyclerView.Adapter<bikomes.ItemRowHolder> {

    private final List<?> dataList;

    public bikomes(Context context, ArrayList<grogim> dataList) {
        this(dataList);
    }

    protected bikomes(List<?> dataList) {
        this.dataList = dataList;
    }

    protected int getLayout() {
        return R.layout.item_category;
    }

    protected String getText(Object item) {
        return ((grogim) item).getCategoryName();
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
