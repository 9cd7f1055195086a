/*
 * Shows one item fetched from the backend and offers play, trailer, share and favourite actions
 * for it. onCreate reads the intent extras, wires the buttons, starts MyTaskChannel and sets the
 * favourite icon from the local database. MyTaskChannel parses the response into channelList,
 * relatedList and the subtitle lists. setResult then takes the first item, fills the views, builds
 * the quality lists from its url and shows the related fragment. The play button hands these
 * shared lists to the player screens, so they only hold data after setResult has run.
 */
package com.jalnovik.merebeint;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.britevia.agoyie.FavouriteDatabase;
import com.britevia.cepawa.NetworkUtils;
import com.britevia.drimanju.ChannelItem;
import com.britevia.epanaluri.RelatedFragment;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one item whose id, name and image path arrive as the intent extras "Id",
 * "ChannelName" and "Image". The details are fetched once in onCreate. The play, trailer and
 * favourite actions read channelBean, which is only assigned in setResult after that fetch has
 * been parsed, and wait for it until then.
 */
public class crimenikox extends AppCompatActivity  {

    /**
     * Tag for the log lines written by the interstitial listener.
     */
    private static final String TAG = "detailmovie";
    String id;
    String imageUrl;
    String channelName;
    public RelativeLayout atas;
    private FragmentManager fragmentManager;
    ProgressBar mProgressBar;
    ScrollView mScrollView;
    LinearLayout lyt_may_you;
    TextView txtChannelName, txtDescription;
    ImageView channelImage,channelImageBanner;
    ImageView playButton,shareButton,favouriteButton,trailerButton;
    /**
     * Static, so every instance shares it; it is reset in each onCreate and sent as the "tadondo"
     * query parameter.
     */
    public static String packageName;
    FavouriteDatabase favouriteDb;
    public RelativeLayout undang;
    /**
     * film and film_url are parallel lists: the label at index n names the url at the same index.
     * Only setResult fills them, and the play button passes them to kapal.
     */
    public ArrayList<String> film = new ArrayList<>();
    public ArrayList<String> film_url = new ArrayList<>();
    /**
     * subs and subs_url are parallel in the same way. MyTaskChannel fills them with an "Off" entry
     * ahead of each parsed item's subtitles.
     */
    ArrayList<String>subs = new ArrayList<>();
    ArrayList<String>subs_url = new ArrayList<>();
    /**
     * Null until setResult runs; the click handlers test it before reading any item data.
     */
    ChannelItem channelBean;
    /**
     * channelList gets every parsed item, though only the first is shown. relatedList collects the
     * related entries of all items.
     */
    ArrayList<ChannelItem> channelList, items, relatedList;

    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gawekgo);
        // The Audience Network SDK is initialised before the interstitial is created and loaded.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getString(R.string.interfb));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // The ad is shown as soon as it loads, so every loadAd call, here at start-up and in
            // the favourite handler, brings up an interstitial once its load succeeds.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and that value then goes into the
        // request url and the favourite lookups.
        id = intent.getStringExtra("Id");
        channelName = intent.getStringExtra("ChannelName");
        imageUrl = intent.getStringExtra("Image");

        fragmentManager = getSupportFragmentManager();
        packageName = getApplicationContext().getPackageName();
        favouriteDb = new FavouriteDatabase(getApplicationContext());

        atas = findViewById(R.id.atas);
        mScrollView = findViewById(R.id.scrollView);
        mProgressBar = findViewById(R.id.progressBar1);
        lyt_may_you = findViewById(R.id.lyt_may_you);
        // The lists are created fresh in each onCreate, so a recreated activity starts with empty
        // lists and fetches again.
        channelList = new ArrayList<>();
        items = new ArrayList<>();
        relatedList = new ArrayList<>();

        channelImage = findViewById(R.id.img_channel);
        channelImageBanner = findViewById(R.id.img_channelll);
        playButton = findViewById(R.id.img_play);
        shareButton = findViewById(R.id.image_share);
        favouriteButton = findViewById(R.id.image_favourite);
        trailerButton = findViewById(R.id.image_downl2);

        txtChannelName = findViewById(R.id.txt_channelname);
        txtDescription = findViewById(R.id.txt_details);

        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null )
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The action bar title is hidden; the item name is shown in txtChannelName once
            // setResult has run.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing to open until the details have been parsed.
                if (channelBean == null) {
                    return;
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(channelBean.getChannelTrailer()));
                startActivity(i);
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There are three playback paths. A "live_url" item whose SrcLink is "GOOGLE"
                // opens kapal with the quality lists built in setResult and the subtitle lists.
                // Any other "live_url" item hands channel_url to an outside viewer. Everything
                // else opens duhubim with the url and a single subtitle string. Before the details
                // have been parsed, only the nodata toast is shown.
                if (channelBean != null && NetworkUtils.isNetworkAvailable(crimenikox.this)) {
                    if (channelBean.isTv()) {
                        if (channelBean.isLink()){
                            Intent i = new Intent(crimenikox.this, kapal.class);
                            i.putExtra("title", channelName);
                            // kapal receives the four lists as ArrayList extras, so within each
                            // label/url pair the indices must stay aligned.
                            i.putExtra("subs", subs);
                            i.putExtra("subs_url", subs_url);
                            i.putExtra("film", film);
                            i.putExtra("film_url", film_url);

                            startActivity(i);
                        }else {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(channelBean.getChannelUrl()));
                            startActivity(i);
                        }

                    } else {
                        Intent i = new Intent(crimenikox.this, duhubim.class);
                        i.putExtra("url", channelBean.getChannelUrl());
                        // duhubim gets only the raw channel_subtitle string, not the subs lists.
                        i.putExtra("subtitle", channelBean.getChannelSubtitle());
                        startActivity(i);
                    }

                }else {
                    // Also shown when there is no connection, even if the details were already
                    // parsed.
                    Toast.makeText(crimenikox.this, getString(R.string.nodata), Toast.LENGTH_LONG).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareApp();
            }
        });

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Load the interstitial ad
                interstitialAd.loadAd();
                // This toggles the favourite: it removes the entry if present, otherwise it adds
                // one once the details have been parsed. The values are only filled on the add
                // path.
                ContentValues values = new ContentValues();
                // The stored state, not the current icon, decides which branch runs.
                if (favouriteDb.getFavouriteById(id)) {
                    favouriteDb.removeFavouriteById(id);
                    favouriteButton.setImageResource(R.drawable.ic_favorite_kosong);
                    Toast.makeText(crimenikox.this, getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();
                } else if (channelBean != null) {
                    values.put("id", id);
                    values.put("title", channelName);
                    values.put("rating", channelBean.getChannelRating());
                    values.put("liat", channelBean.getChannelCounter());
                    values.put("image", imageUrl);
                    // The stored rating keeps the star prefix that was added while parsing.
                    favouriteDb.addFavourite("uleknuluah", values, null);
                    favouriteButton.setImageResource(R.drawable.ic_favorite_full);
                    Toast.makeText(crimenikox.this, getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (NetworkUtils.isNetworkAvailable(this)) {
            // The item id and package name are sent as query parameters; the response is parsed in
            // MyTaskChannel.onPostExecute.
            String uri = "https://backend.example/segenap/" + getString(R.string.direct) + "?channel_id="+ id +"&tadondo="+packageName;
            new MyTaskChannel().execute(uri);
        } else {
            // With no connection no request is made and channelBean stays null. Play then only
            // shows the nodata toast, and trailer and favourite-add do nothing.
            atas.setVisibility(View.GONE);
            TastyToast.makeText(this, getString(R.string.conne_msg1), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }

        // Sets the icon from the database whether or not the fetch was started.
        firstFavourite();

    }

    @SuppressLint("StaticFieldLeak")
    private class MyTaskChannel extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; the result may be null or empty, which onPostExecute
            // checks.
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress bar is hidden and the content shown whatever the result, including a
            // failed fetch.
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);

            if (result != null && result.length() != 0) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // "STREAME" must be an array; each element becomes one ChannelItem.
                    JSONArray jsonArray = jsonObject.getJSONArray("STREAME");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        ChannelItem objItem = new ChannelItem();

                        // This local id shadows the activity's id field, which keeps the intent
                        // value used for favourites.
                        int id = jsonObject.getInt("id");
                        objItem.setId(id);

                        String channel_url = jsonObject.getString("channel_url");
                        objItem.setChannelUrl(channel_url);

                        String channel_desc = jsonObject.getString("channel_desc");
                        objItem.setDescription(channel_desc);

                        String channel_subtitle = jsonObject.getString("channel_subtitle");
                        objItem.setChannelSubtitle(channel_subtitle);

                        String channel_rating = jsonObject.getString("channel_rating");
                        // A star character is prefixed to the item rating; related ratings at the
                        // inner loop are stored without it.
                        objItem.setChannelRating("\u2605 "+channel_rating);

                        String channel_trailer = jsonObject.getString("channel_trailer");
                        objItem.setChannelTrailer(channel_trailer);

                        String channel_counter = jsonObject.getString("Counter");
                        objItem.setChannelCounter(channel_counter);

                        String channel_type = jsonObject.getString("channel_type");
                        objItem.setIsTv(channel_type.equals("live_url"));

                        String SrcLink = jsonObject.getString("SrcLink");
                        objItem.setisLink(SrcLink.equals("GOOGLE"));

                        channelList.add(objItem);

                        // getJSONArray throws if "related" is missing, which ends parsing at this
                        // item. Related entries from every item are appended to the same
                        // relatedList.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("related");
                        if (jsonArray1.length() != 0) {
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                ChannelItem objItem0 = new ChannelItem();

                                int rel_id = jsonObject1.getInt("rel_id");
                                objItem0.setId(rel_id);

                                String rel_channel_title = jsonObject1.getString("rel_channel_title");
                                objItem0.setChannelName(rel_channel_title);

                                String rel_channel_rating = jsonObject1.getString("rel_channel_rating");
                                objItem0.setChannelRating(rel_channel_rating);

                                String rel_Counter = jsonObject1.getString("rel_Counter");
                                objItem0.setChannelCounter(rel_Counter);

                                String rel_channel_thumbnail = jsonObject1.getString("rel_channel_thumbnail");
                                objItem0.setImage(rel_channel_thumbnail);

                                relatedList.add(objItem0);
                            }
                        }

                        //parse data subtitle
                        JSONArray jsonArray1g = jsonObject.getJSONArray("subtitles");
                        // Each item adds an "Off" entry with a fixed url first, so index 0 of both
                        // lists is "Off". With two items, the lists would hold two "Off" entries.
                        subs.add("Off");
                        subs_url.add("https://pastebin.com/raw/");
                        if (jsonArray1g.length() != 0) {
                            for (int j = 0; j < jsonArray1g.length(); j++) {
                                JSONObject jsonObjectsub = jsonArray1g.getJSONObject(j);
                                subs.add(jsonObjectsub.getString("sub_cc"));
                                subs_url.add(jsonObjectsub.getString("sub_url"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Empty when "STREAME" has no elements or its first element failed to parse.
                if (channelList.isEmpty()) {
                    Toast.makeText(crimenikox.this, getString(R.string.nodata), Toast.LENGTH_LONG).show();
                } else {
                    setResult();
                }

            } else {
                Toast.makeText(crimenikox.this, getString(R.string.nodata), Toast.LENGTH_LONG).show();
            }

        }
    }

    private void setResult() {
        // Called only with at least one parsed item in channelList.
        channelBean = channelList.get(0);

        txtChannelName.setText(channelName);
        // The description is rendered as HTML markup.
        txtDescription.setText(Html.fromHtml(channelBean.getDescription()));

        // the last two characters of the url select the available qualities
        String full = channelBean.getChannelUrl();
        // The url needs at least two characters. Its last two pick the labels, and the rest is
        // reused as a base for sibling urls. For "abc37" the base is "abc", film becomes
        // 1080/720/360 and film_url becomes abc37/abc22/abc18. For "abc22" the lists are 720/360
        // and abc22/abc18. For "abc.mp4" the ending "p4" falls to default, giving "HD" and the
        // full url.
        char[] chars = full.toCharArray();
        StringBuilder builder = new StringBuilder();
        builder.append(chars[chars.length-2]);
        builder.append(chars[chars.length-1]);
        String index = builder.toString();
        switch (index){
            case "37":
                film.add("1080");
                film.add("720");
                film.add("360");
                builder = new StringBuilder();
                for (int i = 0; i < chars.length - 2; i++) {
                    builder.append(chars[i]);
                }
                film_url.add(builder+"37");
                film_url.add(builder+"22");
                film_url.add(builder+"18");
                break;
            case "22":
                film.add("720");
                film.add("360");
                builder = new StringBuilder();
                for (int i = 0; i < chars.length - 2; i++) {
                    builder.append(chars[i]);
                }
                film_url.add(builder+"22");
                film_url.add(builder+"18");
                break;
            case "18":
                film.add("360");
                builder = new StringBuilder();
                for (int i = 0; i < chars.length - 2; i++) {
                    builder.append(chars[i]);
                }
                film_url.add(builder+"18");
                break;
            default:
                film.add("HD");
                film_url.add(full);
                break;
        }

        // The same image url is loaded into both the thumbnail and the banner view, with the
        // primary colour as placeholder and as error image.
        Picasso.with(this)
                .load("https://backend.example/segenap/" + getString(R.string.ontala) + imageUrl)
                .fit()
                .placeholder(R.color.colorPrimary)
                .error(R.color.colorPrimary)
                .into(channelImage);

        Picasso.with(this)
                .load("https://backend.example/segenap/" + getString(R.string.ontala) + imageUrl)
                .fit()
                .placeholder(R.color.colorPrimary)
                .error(R.color.colorPrimary)
                .into(channelImageBanner);
        if (!relatedList.isEmpty()) {
            RelatedFragment fragment = RelatedFragment.newInstance(relatedList);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // onPostExecute can run after the activity has saved its state. A plain commit would
            // throw there, while commitAllowingStateLoss goes ahead and may lose the transaction
            // on restore.
            transaction.replace(R.id.Container, fragment).commitAllowingStateLoss();
        }else {
            // With no related entries the whole related section is hidden.
            lyt_may_you.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        //Association searchView & searchMenuItem
        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        // The cast relies on the menu item's action view being the appcompat SearchView.
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the search field loses focus, the action view collapses and the typed text
                // is cleared.
                if (!hasFocus) {
                    MenuItemCompat.collapseActionView(searchMenuItem);
                    searchView.setQuery("", false);
                }
            }
        });

        //SearchView Text Listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query goes to ikcep as the "cai" extra.
                Intent i = new Intent(crimenikox.this, ikcep.class);
                i.putExtra("cai", query);
                startActivity(i);
                searchView.clearFocus();
                // Returning false also lets the SearchView run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void ShareApp() {
        //Share App
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The shared text is the share message followed by the app's package name.
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getPackageName());
        share.setType("text/plain");
        startActivity(share);
    }



    /**
     * Shows the full heart if the id is stored as a favourite and the empty heart otherwise.
     */
    private void firstFavourite() {
        if (favouriteDb.getFavouriteById(id)) {
            favouriteButton.setImageResource(R.drawable.ic_favorite_full);
        } else {
            favouriteButton.setImageResource(R.drawable.ic_favorite_kosong);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. If bigrse is already in the task, it comes to the front and the
        // activities above it, including this one, are finished; otherwise a new bigrse starts on
        // top.
        Intent a = new Intent(crimenikox.this, bigrse.class);
        a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(a);
    }
}
