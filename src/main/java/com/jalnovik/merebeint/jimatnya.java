/*
 * Shows one list of items in a three-column grid. onCreate checks connectivity and starts
 * ListTask, which fetches getUrl off the main thread, then on the main thread calls getItems to
 * pick the JSON array, turns each entry into a ChannelItem and sets a ChannelAdapter. Subclasses
 * override getUrl and getItems to reuse this flow.
 */
package com.jalnovik.merebeint;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.bisem.ChannelAdapter;
import com.britevia.cepawa.ItemOffsetDecoration;
import com.britevia.cepawa.NetworkUtils;
import com.britevia.drimanju.ChannelItem;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The full list of one home row: the extra "which" ("0" to "7") picks the row and its title.
 */
public class jimatnya extends AppCompatActivity {

    /**
     * Indexed by the "which" extra, so "2" reads the array named by ROWS[2].
     */
    static final String[] ROWS = {"kesatu", "kedua", "ketiga", "keempat", "kelima", "keenam", "ketujuh", "kelapan"};

    RecyclerView recyclerView;
    ArrayList<ChannelItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        items = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));

        if (NetworkUtils.isNetworkAvailable(this)) {
            // Without a connection no request is made, and the grid never gets an adapter.
            new ListTask().execute(getUrl());
        } else {
            TastyToast.makeText(this, getString(R.string.conne_msg1), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }
    }

    protected String getUrl() {
        return "https://streams.example/segenap/" + getString(R.string.direct) + "?home=00&tadondo=" + getPackageName();
    }

    /**
     * Sets the row's title and returns its items.
     */
    protected JSONArray getItems(String result) throws JSONException {
        // A missing or non-numeric "which" makes parseInt throw NumberFormatException, which the
        // JSONException catch in ListTask does not handle.
        int which = Integer.parseInt(getIntent().getStringExtra("which"));
        JSONObject mainObject = new JSONObject(result).getJSONObject("STREAME");
        // The title comes from the TXTUP entry at the same index, so TXTUP and the row arrays must
        // line up: which 3 takes TXTUP entry 3 and the array ROWS[3].
        setTitle(mainObject.getJSONArray("TXTUP").getJSONObject(which).getString("nama_text"));
        return mainObject.getJSONArray(ROWS[which]);
    }

    /**
     * An inner, non-static class, so it can reach the activity's fields and getItems; the lint
     * warning about holding the activity is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class ListTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result means the request failed. An empty result is handled the same way, and
            // both leave the list empty.
            if (result != null && result.length() != 0) {
                try {
                    JSONArray list = getItems(result);
                    for (int j = 0; j < list.length(); j++) {
                        JSONObject news = list.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        // A missing key throws JSONException and ends the loop. Items added before
                        // that stay and are shown.
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        items.add(datas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The adapter is set even when parsing fails. An empty list also shows the no-data
            // toast.
            recyclerView.setAdapter(new ChannelAdapter(jimatnya.this, items));
            if (items.isEmpty()) {
                TastyToast.makeText(jimatnya.this, getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
