package com.britevia.bisem;

import android.content.Context;

import com.britevia.drimanju.cokunce;
import com.jalnovik.merebeint.R;

import java.util.ArrayList;

/**
 * Row one's adapter: the same cards as efopol, larger.
 */
public class dupokla extends efopol {

    public dupokla(Context context, ArrayList<cokunce> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_movie_big;
    }
}
