/*
 * Builds a streaming home screen from one JSON reply: onCreateView binds the views, creates empty
 * lists and, only when a network is available, starts a Home AsyncTask with a request that carries
 * the app's package name. Home downloads the text off the main thread, then onPostExecute parses
 * it on the main thread. It fills a category strip, eight section labels, a slider child fragment
 * and eight horizontal channel rows, and can show a message dialog through ViewDialog. The lists,
 * adapters and message fields live on the fragment and are written only by that task.
 * onDestroyView cancels the task so a finished download no longer reaches a dropped view.
 */
package com.britevia.epanaluri;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.bisem.CategoryAdapter;
import com.britevia.bisem.BigChannelAdapter;
import com.britevia.bisem.ChannelAdapter;
import com.britevia.cepawa.ItemOffsetDecoration;
import com.britevia.cepawa.NetworkUtils;
import com.britevia.drimanju.SliderItem;
import com.britevia.drimanju.ChannelItem;
import com.britevia.drimanju.CategoryItem;
import com.jalnovik.merebeint.R;
import com.jalnovik.merebeint.jimatnya;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every list, adapter and label below starts empty or at its layout value and is filled only by
 * the Home task's onPostExecute, which runs on the main thread.
 */
public class HomeFragment extends Fragment {

    /**
     * mainLayout is hidden only when no network was found at view creation; bannerLayout is bound
     * but not otherwise used here.
     */
    RelativeLayout mainLayout, bannerLayout;
    /**
     * The task swaps these two: progress shown and content hidden while loading, then the reverse
     * once any reply arrives, even an empty one.
     */
    ScrollView mScrollView; ProgressBar mProgressBar;
    LinearLayout rootLayout;

    /**
     * Labels one to eight take the nama_text of entries 0 to 7 of the TXTUP array, in that order.
     */
    TextView textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight;
    /**
     * Button N starts jimatnya with the extra "which" set to the zero-based index of its row, so
     * buttonOne sends "0" and buttonEight sends "7".
     */
    Button buttonOne ,buttonTwo, buttonThree, buttonFour,
            buttonFive, buttonSix, buttonSeven, buttonEight;

    /**
     * Row N shows listN; each is a horizontal list that leaves vertical scrolling to the enclosing
     * ScrollView.
     */
    RecyclerView recyclerOne, recyclerTwo, recyclerThree, recyclerFour,
            recyclerFive, recyclerSix, recyclerSeven, recyclerEight;

    BigChannelAdapter adapterOne;
    ChannelAdapter adapterTwo, adapterThree, adapterFour,adapterFive,
            adapterSix, adapterSeven, adapterEight;

    RecyclerView categoryRecycler;
    CategoryAdapter categoryAdapter;

    /**
     * Child manager of this fragment, kept so the slider can be placed into a container inside
     * this fragment's own view.
     */
    private FragmentManager fragmentManager;
    /**
     * Last started fetch; it stays null when no network was found, which onDestroyView checks
     * before cancelling.
     */
    private Home myTask;
    /**
     * Static, so it is shared by every instance and overwritten on each onCreateView; it is sent
     * as the tadondo query parameter of the request.
     */
    public static String packageName;
    ArrayList<SliderItem> sliderItems;
    ArrayList<CategoryItem> categories;
    /**
     * Rows one to eight are filled from the JSON arrays kesatu, kedua, ketiga, keempat, kelima,
     * keenam, ketujuh and kelapan respectively.
     */
    ArrayList<ChannelItem> listOne, listTwo, listThree, listFour,
            listFive, listSix, listSeven, listEight;

    /**
     * Set from the first msgs_home entry; a non-null messageTitle is what makes the task show the
     * dialog.
     */
    String messageTitle, messageUrl;
    TextView messageText;

    private static final String TAG = "detailactiv";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.manjuecip, container, false);

        fragmentManager = getChildFragmentManager();
        // getContext() returns a context here because onCreateView runs only while the fragment is
        // attached.
        packageName = getContext().getPackageName();

        mainLayout = view.findViewById(R.id.risau);
        bannerLayout = view.findViewById(R.id.bannerss);
        mScrollView = view.findViewById(R.id.scrollView);
        mProgressBar = view.findViewById(R.id.progressBar);
        rootLayout = view.findViewById(R.id.root_layout);

        textOne = view.findViewById(R.id.txt_one);
        textTwo = view.findViewById(R.id.txt_two);
        textThree = view.findViewById(R.id.txt_three);
        textFour = view.findViewById(R.id.txt_four);
        textFive = view.findViewById(R.id.txt_five);
        textSix = view.findViewById(R.id.txt_six);
        textSeven = view.findViewById(R.id.txt_seven);
        textEight = view.findViewById(R.id.txt_eight);

        buttonOne = view.findViewById(R.id.btn_one);
        buttonTwo = view.findViewById(R.id.btn_two);
        buttonThree = view.findViewById(R.id.btn_three);
        buttonFour = view.findViewById(R.id.btn_four);
        buttonFive = view.findViewById(R.id.btn_five);
        buttonSix = view.findViewById(R.id.btn_six);
        buttonSeven = view.findViewById(R.id.btn_seven);
        buttonEight = view.findViewById(R.id.btn_eight);

        recyclerOne = view.findViewById(R.id.rv_one);
        recyclerTwo = view.findViewById(R.id.rv_two);
        recyclerThree = view.findViewById(R.id.rv_three);
        recyclerFour = view.findViewById(R.id.rv_four);
        recyclerFive = view.findViewById(R.id.rv_five);
        recyclerSix = view.findViewById(R.id.rv_six);
        recyclerSeven = view.findViewById(R.id.rv_seven);
        recyclerEight = view.findViewById(R.id.rv_eight);

        // The lists are recreated with each view, so a later reply is not appended to items from
        // an earlier view.
        sliderItems = new ArrayList<>();
        listOne = new ArrayList<>();
        listTwo = new ArrayList<>();
        listThree = new ArrayList<>();
        listFour = new ArrayList<>();
        listFive = new ArrayList<>();
        listSix = new ArrayList<>();
        listSeven = new ArrayList<>();
        listEight = new ArrayList<>();

        // Nested scrolling is off so vertical drags go to the ScrollView, and a non-fixed size
        // lets the row resize as its content changes; rows two to eight repeat these settings.
        recyclerOne.setHasFixedSize(false);
        recyclerOne.setNestedScrollingEnabled(false);
        recyclerOne.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance is added to all eight rows, giving each item the offset from
        // R.dimen.item_offset; the category row gets none.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recyclerOne.addItemDecoration(itemDecoration);

        recyclerTwo.setHasFixedSize(false);
        recyclerTwo.setNestedScrollingEnabled(false);
        recyclerTwo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTwo.addItemDecoration(itemDecoration);

        recyclerThree.setHasFixedSize(false);
        recyclerThree.setNestedScrollingEnabled(false);
        recyclerThree.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerThree.addItemDecoration(itemDecoration);

        recyclerFour.setHasFixedSize(false);
        recyclerFour.setNestedScrollingEnabled(false);
        recyclerFour.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerFour.addItemDecoration(itemDecoration);

        recyclerFive.setHasFixedSize(false);
        recyclerFive.setNestedScrollingEnabled(false);
        recyclerFive.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerFive.addItemDecoration(itemDecoration);

        recyclerSix.setHasFixedSize(false);
        recyclerSix.setNestedScrollingEnabled(false);
        recyclerSix.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerSix.addItemDecoration(itemDecoration);

        recyclerSeven.setHasFixedSize(false);
        recyclerSeven.setNestedScrollingEnabled(false);
        recyclerSeven.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerSeven.addItemDecoration(itemDecoration);

        recyclerEight.setHasFixedSize(false);
        recyclerEight.setNestedScrollingEnabled(false);
        recyclerEight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerEight.addItemDecoration(itemDecoration);

        categories = new ArrayList<>();
        // The category strip is a horizontal row like the others, bound to its adapter only after
        // the reply is parsed.
        categoryRecycler = view.findViewById(R.id.cat_home);
        categoryRecycler.setHasFixedSize(false);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getActivity(), jimatnya.class);
                next.putExtra("which", "0");
                startActivity(next);
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getActivity(), jimatnya.class);
                next.putExtra("which", "1");
                startActivity(next);
            }
        });

        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getActivity(), jimatnya.class);
                next.putExtra("which", "2");
                startActivity(next);
            }
        });

        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getActivity(), jimatnya.class);
                next.putExtra("which", "3");
                startActivity(next);
            }
        });

        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getActivity(), jimatnya.class);
                next.putExtra("which", "4");
                startActivity(next);
            }
        });

        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getActivity(), jimatnya.class);
                next.putExtra("which", "5");
                startActivity(next);
            }
        });

        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getActivity(), jimatnya.class);
                next.putExtra("which", "6");
                startActivity(next);
            }
        });

        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(getActivity(), jimatnya.class);
                next.putExtra("which", "7");
                startActivity(next);
            }
        });

        // Offline, no task runs, so the progress bar and rows keep their layout state and only the
        // error toast tells the user why.
        if(NetworkUtils.isNetworkAvailable(getActivity())) {
            // The request puts R.string.direct in the path and sends home=00 along with the
            // package name.
            String linkpr = "https://streams.example/segenap/" + getString(R.string.direct) + "?home=00&tadondo=" + packageName;
            myTask = new Home();
            myTask.execute(linkpr);
        }else {
            mainLayout.setVisibility(View.GONE);
            TastyToast.makeText(getActivity(),getString(R.string.conne_msg1), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fetch writes to this view, so it ends with it; a new view starts a new fetch.
        if (myTask != null) {
            // cancel(false) lets a running download finish, but AsyncTask then calls onCancelled
            // instead of onPostExecute, so none of the dropped views are written.
            myTask.cancel(false);
        }
    }

    /**
     * The task holds the fragment and its views; it is cancelled when the view is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private class Home extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the download, so the content is hidden before any
            // network work starts.
            mProgressBar.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Only the first URL is used; its result goes unchanged to onPostExecute, which treats
            // null and "" alike as no data.
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            // A null or empty reply ends here with a toast; no adapter is set, so every row and
            // the category strip show nothing.
            if (result == null || result.length() == 0) {
                TastyToast.makeText(getActivity(),getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }else {

                // The reply is parsed in three try blocks, each building its own JSONObject from
                // result; a JSONException ends only its own block, and the adapters after each
                // block are set with whatever items were added before the failure.
                try {

                    JSONObject json = new JSONObject(result);
                    JSONObject mainObject  = json.getJSONObject("STREAME");
                    JSONArray cat = mainObject.getJSONArray("cate");
                    // Categories keep reply order, so three cate entries give three CategoryItems;
                    // each needs an int cid and a category_name, or the block stops there.
                    for(int i = 0; i < cat.length(); i++)
                    {
                        JSONObject catSlide = cat.getJSONObject(i);

                        CategoryItem catSlider =  new CategoryItem();
                        catSlider.setCategoryId(catSlide.getInt("cid"));
                        catSlider.setCategoryName(catSlide.getString("category_name"));

                        categories.add(catSlider);

                    }

                    // TXTUP must hold at least eight objects. With six, labels one to six are set,
                    // getJSONObject(6) throws, labels seven and eight keep their layout text, and
                    // SLIDEME is never read, so no slider appears.
                    JSONArray menu = mainObject.getJSONArray("TXTUP");
                    JSONObject titleOne = menu.getJSONObject(0);
                    textOne.setText(titleOne.getString("nama_text"));
                    JSONObject titleTwo = menu.getJSONObject(1);
                    textTwo.setText(titleTwo.getString("nama_text"));
                    JSONObject titleThree = menu.getJSONObject(2);
                    textThree.setText(titleThree.getString("nama_text"));
                    JSONObject titleFour = menu.getJSONObject(3);
                    textFour.setText(titleFour.getString("nama_text"));
                    JSONObject titleFive = menu.getJSONObject(4);
                    textFive.setText(titleFive.getString("nama_text"));
                    JSONObject titleSix = menu.getJSONObject(5);
                    textSix.setText(titleSix.getString("nama_text"));
                    JSONObject titleSeven = menu.getJSONObject(6);
                    textSeven.setText(titleSeven.getString("nama_text"));
                    JSONObject titleEight = menu.getJSONObject(7);
                    textEight.setText(titleEight.getString("nama_text"));

                    // Each slide needs home_title, home_banner and home_url as strings; a missing
                    // key leaves only the slides before it in sliderItems.
                    JSONArray slider = mainObject.getJSONArray("SLIDEME");
                    for (int i = 0; i < slider.length(); i++) {

                        JSONObject slide = slider.getJSONObject(i);
                        SliderItem sliderItem =  new SliderItem();
                        sliderItem.setName(slide.getString("home_title"));
                        sliderItem.setImage(slide.getString("home_banner"));
                        sliderItem.setLink(slide.getString("home_url"));
                        sliderItems.add(sliderItem);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The category adapter is set even after a failure above, with the categories read
                // so far, possibly none.
                categoryAdapter = new CategoryAdapter(getActivity(), categories);
                categoryRecycler.setAdapter(categoryAdapter);

                // With no slides, ContainerSlider is left as the layout defines it.
                if(!sliderItems.isEmpty()) {
                    SliderFragment newSlider = SliderFragment.newInstance(sliderItems);
                    // Uses this fragment's child fragment manager, as the container lies in this
                    // fragment's view. The reply may arrive after the state was saved.
                    fragmentManager.beginTransaction().replace(R.id.ContainerSlider, newSlider).commitAllowingStateLoss();
                }

                try {

                    JSONObject json = new JSONObject(result);
                    JSONObject mainObject  = json.getJSONObject("STREAME");

                    // Each channel entry needs an int id plus channel_title, channel_rating,
                    // Counter and channel_thumbnail, with rating and counter kept as strings. A
                    // missing key stops the block mid-row: if the third kedua entry lacks Counter,
                    // listTwo keeps two items and listThree and listFour stay empty.
                    JSONArray news1 = mainObject.getJSONArray("kesatu");
                    for (int j = 0; j < news1.length(); j++) {
                        JSONObject news = news1.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        listOne.add(datas);
                    }

                    JSONArray news2 = mainObject.getJSONArray("kedua");
                    for (int j = 0; j < news2.length(); j++) {
                        JSONObject news = news2.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        listTwo.add(datas);
                    }

                    JSONArray news3 = mainObject.getJSONArray("ketiga");
                    for (int j = 0; j < news3.length(); j++) {
                        JSONObject news = news3.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        listThree.add(datas);
                    }

                    JSONArray news4 = mainObject.getJSONArray("keempat");
                    for (int j = 0; j < news4.length(); j++) {
                        JSONObject news = news4.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        listFour.add(datas);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Row one uses BigChannelAdapter; rows two to eight use ChannelAdapter.
                adapterOne = new BigChannelAdapter(getActivity(), listOne);
                recyclerOne.setAdapter(adapterOne);
                adapterTwo = new ChannelAdapter(getActivity(), listTwo);
                recyclerTwo.setAdapter(adapterTwo);
                adapterThree = new ChannelAdapter(getActivity(), listThree);
                recyclerThree.setAdapter(adapterThree);
                adapterFour = new ChannelAdapter(getActivity(), listFour);
                recyclerFour.setAdapter(adapterFour);

                // The message is read before rows five to eight; a missing or empty msgs_home
                // array leaves the message unset and the rows are still read.
                try {

                    JSONObject json = new JSONObject(result);
                    JSONObject mainObject  = json.getJSONObject("STREAME");

                    // The opt calls return null instead of throwing, which is how a missing or
                    // empty msgs_home array avoids ending this block.
                    JSONArray msgs = mainObject.optJSONArray("msgs_home");
                    JSONObject msg = msgs == null ? null : msgs.optJSONObject(0);

                    if (msg != null) {
                        // Once an entry exists, both keys must be present: a missing one throws
                        // and rows five to eight stay empty.
                        messageTitle = msg.getString("msg");
                        messageUrl = msg.getString("url");
                    }

                    // Rows five to eight use the same entry format as rows one to four, and the
                    // same early stop on a missing key.
                    JSONArray news5 = mainObject.getJSONArray("kelima");
                    for (int j = 0; j < news5.length(); j++) {
                        JSONObject news = news5.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        listFive.add(datas);
                    }

                    JSONArray news6 = mainObject.getJSONArray("keenam");
                    for (int j = 0; j < news6.length(); j++) {
                        JSONObject news = news6.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        listSix.add(datas);
                    }

                    JSONArray news7 = mainObject.getJSONArray("ketujuh");
                    for (int j = 0; j < news7.length(); j++) {
                        JSONObject news = news7.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        listSeven.add(datas);
                    }

                    JSONArray news8 = mainObject.getJSONArray("kelapan");
                    for (int j = 0; j < news8.length(); j++) {
                        JSONObject news = news8.getJSONObject(j);
                        ChannelItem datas = new ChannelItem();
                        datas.setId(news.getInt("id"));
                        datas.setChannelName(news.getString("channel_title"));
                        datas.setChannelRating(news.getString("channel_rating"));
                        datas.setChannelCounter(news.getString("Counter"));
                        datas.setImage(news.getString("channel_thumbnail"));
                        listEight.add(datas);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // These adapters are set even after a failure above, as with rows one to four.
                adapterFive = new ChannelAdapter(getActivity(), listFive);
                recyclerFive.setAdapter(adapterFive);
                adapterSix = new ChannelAdapter(getActivity(), listSix);
                recyclerSix.setAdapter(adapterSix);
                adapterSeven = new ChannelAdapter(getActivity(), listSeven);
                recyclerSeven.setAdapter(adapterSeven);
                adapterEight = new ChannelAdapter(getActivity(), listEight);
                recyclerEight.setAdapter(adapterEight);

                // The dialog needs a context, so it is shown only while the fragment is still
                // attached when the task finishes, and only when a message was sent.
                if(getActivity() != null && messageTitle != null) {
                    ViewDialog alert = new ViewDialog();
                    alert.showDialog();
                }

            }
        }
    }

    /**
     * Builds and shows the message dialog from messageTitle and messageUrl; it uses the fragment's
     * context, so it must only be used while the fragment is attached, as the caller checks.
     */
    private class ViewDialog {

        private void showDialog() {

            // The builder and inflater both take the fragment's context, which the caller has
            // checked through getActivity().
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = LayoutInflater.from(getContext());

            // Inflated without a parent because the dialog supplies the container through setView.
            View alertLayout = inflater.inflate(R.layout.kwamintaair, null);
            // messageText is kept on the fragment and points at the label of the latest dialog.
            messageText = alertLayout.findViewById(R.id.text_msg);
            messageText.setText(messageTitle);

            Button okButton = alertLayout.findViewById(R.id.ok);
            // "*" marks a message without a link
            if(messageUrl == null || messageUrl.equals("*")) {
                // Hiding the button leaves a dialog with text only, so the click handler below
                // can't run with no link.
                okButton.setVisibility(View.GONE);
            } else {
                okButton.setVisibility(View.VISIBLE);
            }
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // messageUrl is read at click time; ACTION_VIEW lets any app that handles the
                    // URI open it.
                    Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(messageUrl));
                    startActivity(next);
                }
            });

            builder.setView(alertLayout);
            // show() creates and displays the dialog; no reference to it is kept here.
            builder.show();

        }

    }

}
