/*
 * Robolectric tests of the splash-to-home flow and the home screen bigrse, launched through
 * Start.launch. home() waits for the message dialog as the sign that the home reply has been
 * drawn. Tests change the served data by writing an edited copy of the catalogue and pointing the
 * segenap.catalogue property at it, which works because the backend rereads the file on every
 * request; the @After method resets that property. The checks cover categories, rows, slider,
 * message dialog, item and see-all taps, the privacy page, offline and failed requests, and
 * replies that arrive after the activity was stopped or recreated.
 */
package com.jalnovik.merebeint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stub.Backend;
import stub.Start;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void useCatalogue() {
        // Tests point the property at temp files or at a missing file; clearing it sends the next
        // test back to the default catalogue.
        System.clearProperty("segenap.catalogue");
    }

    /** Points the stand-in at a copy of the catalogue with one top-level key replaced. */
    static void catalogueWith(String key, Object value) throws Exception {
        // The path is relative, so it resolves against the working directory and the tests must
        // run from the project root.
        JSONObject catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/catalogue.json")), StandardCharsets.UTF_8));
        Path copy = Files.createTempFile("catalogue", ".json");
        // put replaces the whole top-level key, so a "messages" value swaps out every message.
        Files.write(copy, catalogue.put(key, value).toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("segenap.catalogue", copy.toString());
    }

    static Activity home() throws Exception {
        Activity home = Start.launch();
        // This wait only ends when the catalogue has at least one message; the empty-messages test
        // waits on a row instead.
        Start.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return home;
    }

    @Test
    public void splashOpensHomeWithCategoriesSliderRowsAndMessage() throws Exception {
        Activity home = home();
        assertTrue(home instanceof bigrse);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.cat_home)).getAdapter().getItemCount());
        assertEquals("Live Channels", ((TextView) home.findViewById(R.id.txt_four)).getText().toString());
        assertEquals("Midnight Harbour, Copper Valley, Paper Lanterns, City Radio Live",
                Start.rowItems((RecyclerView) home.findViewById(R.id.rv_four)));

        ViewGroup slides = home.findViewById(R.id.slides);
        assertEquals(2, slides.getChildCount());
        // Tapping the second slide must open that slide's url.
        slides.getChildAt(1).performClick();
        assertEquals("https://backend.example/segenap/promo/2", shadowOf(home).getNextStartedActivity().getDataString());

        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("Welcome! New films every week.", ((TextView) message.findViewById(R.id.text_msg)).getText().toString());
        // OK opens the message's url in an outside viewer through ACTION_VIEW.
        message.findViewById(R.id.ok).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://backend.example/segenap/news", open.getDataString());
    }

    @Test
    public void messageWithoutLinkHidesOk() throws Exception {
        // A url of "*" is expected to mean no link, so OK is hidden.
        catalogueWith("messages", new org.json.JSONArray().put(new JSONObject().put("msg", "Hello").put("url", "*")));
        home();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ok).getVisibility());
    }

    @Test
    public void emptyMessageArrayStillFillsEveryRowAndShowsNoDialog() throws Exception {
        catalogueWith("messages", new org.json.JSONArray());
        Activity home = Start.launch();
        // With no message there is no dialog to wait for, so the test waits until rv_eight has an
        // adapter.
        Start.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_eight)).getAdapter() != null);
        assertEquals("Paper Lanterns, Night Shift Diaries, Winter Quay", Start.rowItems((RecyclerView) home.findViewById(R.id.rv_five)));
        assertEquals("Winter Quay", Start.rowItems((RecyclerView) home.findViewById(R.id.rv_eight)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fetchEndingAfterLeavingOrRotatingReachesTheScreenShownNow() {
        PausedExecutorService fetches = new PausedExecutorService();
        // Every AsyncTask's background part now waits in this executor until runAll, so the test
        // decides at which lifecycle moment a fetch completes.
        ShadowPausedAsyncTask.overrideExecutor(fetches);
        Backend.start();
        ActivityController<bigrse> left = Robolectric.buildActivity(bigrse.class).setup();
        // The activity is paused, has its state saved and is stopped before its fetch has run.
        left.pause().saveInstanceState(new Bundle()).stop();
        fetches.runAll();
        // runAll only does the background work; idling the main looper delivers onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
        left.start().resume();
        // Two slides after restarting show that a reply arriving while stopped still reached the
        // screen.
        assertEquals(2, ((ViewGroup) left.get().findViewById(R.id.slides)).getChildCount());

        // With the catalogue missing the backend answers 500, so every fetch run from here on
        // fails.
        System.setProperty("segenap.catalogue", "missing.json");
        // recreate destroys and rebuilds the activity as a rotation does, and the fetches from
        // both instances stay queued until runAll.
        ActivityController<bigrse> rotated = Robolectric.buildActivity(bigrse.class).setup().recreate();
        fetches.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rotated.get().getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemTapOpensDetail() throws Exception {
        Activity home = home();
        RecyclerView row = home.findViewById(R.id.rv_two);
        RecyclerView.ViewHolder holder = row.getAdapter().createViewHolder(row, 0);
        // Binding position 1 by hand gives a clickable row without a layout pass.
        row.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(crimenikox.class.getName(), detail.getComponent().getClassName());
        // The id is passed on as the string "7".
        assertEquals("7", detail.getStringExtra("Id"));
        assertEquals("Salt and Stone", detail.getStringExtra("ChannelName"));
        assertEquals("m7.jpg", detail.getStringExtra("Image"));
    }

    @Test
    public void seeAllOpensTheWholeRowUnderItsTitle() throws Exception {
        Activity home = home();
        home.findViewById(R.id.btn_five).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The fifth button passes the zero-based row index "4".
        assertEquals("4", next.getStringExtra("which"));
        Activity list = Robolectric.buildActivity(jimatnya.class, next).setup().get();
        RecyclerView items = list.findViewById(R.id.rv_list);
        Start.waitFor(() -> items.getAdapter() != null);
        assertEquals("Series Picks", list.getTitle().toString());
        // The full list matches what rv_five shows on home.
        assertEquals("Paper Lanterns, Night Shift Diaries, Winter Quay", Start.rowItems(items));
    }

    @Test
    public void privacyItemShowsThePolicy() throws Exception {
        Activity home = home();
        // The item is delivered straight to onOptionsItemSelected, so no menu has to be inflated.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.privacy));
        Activity privacy = Robolectric.buildActivity(finvaw.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView));
        // The policy HTML comes from the privacy_policy field of the catalogue, via the
        // app_details reply.
        Start.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h2>Privacy policy</h2>"));
    }

    @Test
    public void offlineHomeShowsTheToastAndNoRows() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline, so it must show conne_msg1,
        // hide risau and set no row adapters.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity home = Start.launch();
        assertEquals(View.GONE, home.findViewById(R.id.risau).getVisibility());
        assertEquals(home.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.rv_one)).getAdapter());
    }

    @Test
    public void failedHomeRequestShowsNoData() throws Exception {
        System.setProperty("segenap.catalogue", "missing.json");
        Activity home = Start.launch();
        // The progress bar going away marks the failed request as handled.
        Start.waitFor(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(home.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.rv_one)).getAdapter());
    }
}
