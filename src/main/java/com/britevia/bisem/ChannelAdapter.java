/*
 * Shows item cards in a RecyclerView and opens the crimenikox activity for a tapped card. Each
 * bind fills the title, rating and counter texts, loads the thumbnail with Picasso, and attaches a
 * click listener that puts the item's id, name and image into the intent. Subclasses change only
 * the layout through getLayout.
 */
package com.britevia.bisem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.drimanju.ChannelItem;
import com.jalnovik.merebeint.R;
import com.jalnovik.merebeint.crimenikox;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Item cards (thumbnail, title, rating, counter); a tap opens the item's detail screen.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ItemRowHolder> {

    private final ArrayList<ChannelItem> dataList;
    private final Context mContext;

    public ChannelAdapter(Context context, ArrayList<ChannelItem> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    /**
     * The item layout; row one's adapter shows larger cards.
     */
    protected int getLayout() {
        return R.layout.item_movie;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
        // This is final so the anonymous listener below can capture it. Each rebind sets a new
        // listener, so a recycled card opens the item it currently shows.
        final ChannelItem singleItem = dataList.get(position);
        holder.text.setText(singleItem.getChannelName());
        holder.rating.setText(singleItem.getChannelRating());
        holder.counter.setText(singleItem.getChannelCounter());
        // The image address is a fixed base, then the ontala string resource, then the item's
        // image value, joined with no separator; a null image appends the text "null". The primary
        // colour fills the view while loading and when loading fails.
        Picasso.with(mContext)
                .load("https://backend.example/segenap/" + mContext.getString(R.string.ontala) + singleItem.getImage())
                .placeholder(R.color.colorPrimary)
                .error(R.color.colorPrimary)
                .into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, crimenikox.class);
                // The id is sent as a String extra, so id 42 arrives as "42".
                intent.putExtra("Id", String.valueOf(singleItem.getId()));
                intent.putExtra("ChannelName", singleItem.getChannelName());
                intent.putExtra("Image", singleItem.getImage());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public static class ItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text, rating, counter;

        private ItemRowHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_thumb);
            text = itemView.findViewById(R.id.txt_title);
            rating = itemView.findViewById(R.id.txt_rating);
            counter = itemView.findViewById(R.id.txt_counter);
        }
    }
}
