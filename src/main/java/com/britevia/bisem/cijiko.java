package com.britevia.bisem;

import android.content.Context;

import com.britevia.drimanju.bunjoz;
import com.jalnovik.merebeint.R;

import java.util.List;

/**
 * One row per quality.
 */
public class cijiko extends bikomes {

    public cijiko(List<bunjoz> dataList, Context context) {
        super(dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_quality;
    }

    @Override
    protected String getText(Object item) {
        return ((bunjoz) item).getQuality();
    }
}
