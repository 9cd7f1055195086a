/*
 * Search screen that reuses jimatnya's loading and grid. It swaps only the request address and the
 * way the items and title are read.
 */
package com.jalnovik.merebeint;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search results for the extra "cai", shown like a full row.
 */
public class ikcep extends jimatnya {

    @Override
    protected String getUrl() {
        // Uri.encode percent-encodes the query, so spaces and symbols stay inside the search
        // parameter.
        return "https://backend.example/segenap/" + getString(R.string.direct) + "?search="
                + Uri.encode(getIntent().getStringExtra("cai")) + "&tadondo=" + getPackageName();
    }

    @Override
    protected JSONArray getItems(String result) throws JSONException {
        setTitle(getIntent().getStringExtra("cai"));
        return new JSONObject(result).getJSONArray("STREAME");
    }
}
