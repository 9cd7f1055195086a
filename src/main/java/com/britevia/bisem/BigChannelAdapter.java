/*
 * Subclass of ChannelAdapter that changes only the inflated card layout. Binding, tap handling and
 * item count all come from the parent class.
 */
package com.britevia.bisem;

import android.content.Context;

import com.britevia.drimanju.ChannelItem;
import com.jalnovik.merebeint.R;

import java.util.ArrayList;

/**
 * Row one's adapter: the same cards as ChannelAdapter, larger.
 */
public class BigChannelAdapter extends ChannelAdapter {

    public BigChannelAdapter(Context context, ArrayList<ChannelItem> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_movie_big;
    }
}
