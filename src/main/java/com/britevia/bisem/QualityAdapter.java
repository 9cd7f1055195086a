/*
 * Reuses CategoryAdapter's row binding for QualityItem objects, with the quality layout and each
 * item's quality label as the row text.
 */
package com.britevia.bisem;

import android.content.Context;

import com.britevia.drimanju.QualityItem;
import com.jalnovik.merebeint.R;

import java.util.List;

/**
 * One row per quality.
 */
public class QualityAdapter extends CategoryAdapter {

    /**
     * The context argument is ignored.
     */
    public QualityAdapter(List<QualityItem> dataList, Context context) {
        super(dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_quality;
    }

    @Override
    protected String getText(Object item) {
        return ((QualityItem) item).getQuality();
    }
}
