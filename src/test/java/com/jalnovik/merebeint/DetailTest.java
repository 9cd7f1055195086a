/*
 * Robolectric tests of the detail screen crimenikox. Each test starts the local backend, launches
 * the screen with an intent carrying Id, ChannelName and Image, and waits until its progress bar
 * is gone. They check the shown text, the related row, and the share, trailer and back actions.
 * They also check favourite toggling stored through FavouriteDatabase, which player the play
 * button opens for each item type, the quality labels the screen derives, and the search flow into
 * ikcep. The expected titles and URLs come from the catalogue the backend serves, so changing that
 * data changes these results.
 */
package com.jalnovik.merebeint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.britevia.agoyie.FavouriteDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Backend;
import stub.Start;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    static crimenikox detail(int id, String name) {
        // Backend.start returns the running address after the first call, so every helper call may
        // invoke it.
        Backend.start();
        // The id goes out as a string, matching what the backend compares against.
        Intent intent = new Intent().putExtra("Id", String.valueOf(id)).putExtra("ChannelName", name).putExtra("Image", "x.jpg");
        crimenikox detail = Robolectric.buildActivity(crimenikox.class, intent).setup().get();
        // A hidden progressBar1 is taken as the sign that the detail request has finished and the
        // screen is filled.
        Start.waitFor(() -> detail.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void showsTheItemRelatedItemsShareTrailerAndBack() {
        crimenikox detail = detail(1, "Midnight Harbour");
        assertEquals("Midnight Harbour", ((TextView) detail.findViewById(R.id.txt_channelname)).getText().toString());
        assertEquals("A harbour pilot finds a stranger asleep on his boat.",
                ((TextView) detail.findViewById(R.id.txt_details)).getText().toString().trim());
        // The related list may appear later than the details, hence the second wait.
        Start.waitFor(() -> detail.findViewById(R.id.rv_related) != null);
        // The backend lists as related every other item with the same cid, in catalogue order,
        // with the item itself left out.
        assertEquals("Copper Valley, The Glass Orchard, Salt and Stone, Blue Hour Market",
                Start.rowItems((RecyclerView) detail.findViewById(R.id.rv_related)));

        detail.findViewById(R.id.image_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        // The shared text is the share_msg string followed directly by the package name.
        assertEquals(detail.getString(R.string.share_msg) + "com.jalnovik.merebeint", share.getStringExtra(Intent.EXTRA_TEXT));
        detail.findViewById(R.id.image_downl2).performClick();
        assertEquals("https://backend.example/segenap/trailer/m1.mp4", shadowOf(detail).getNextStartedActivity().getDataString());
        // Back is expected to start the home screen bigrse explicitly rather than only finish.
        detail.onBackPressed();
        assertEquals(bigrse.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heartAddsThenRemovesTheFavourite() {
        crimenikox detail = detail(6, "The Glass Orchard");
        // The assertions read through a separate FavouriteDatabase on the same context, so they
        // hold only if the activity writes to the store this instance reads.
        FavouriteDatabase store = new FavouriteDatabase(detail);
        View heart = detail.findViewById(R.id.image_favourite);
        heart.performClick();
        assertEquals(detail.getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());
        // The resource id the drawable was created from shows that the heart switched to the
        // filled icon.
        assertEquals(R.drawable.ic_favorite_full, shadowOf(((android.widget.ImageView) heart).getDrawable()).getCreatedFromResId());
        assertEquals(1, store.getFavourite().size());
        assertEquals("The Glass Orchard", store.getFavourite().get(0).getChannelName());
        // The stored rating carries a star prefix, "★ 8.0", not the bare value.
        assertEquals("\u2605 8.0", store.getFavourite().get(0).getChannelRating());
        heart.performClick();
        assertEquals(detail.getString(R.string.favourite_remove), ShadowToast.getTextOfLatestToast());
        assertFalse(store.getFavouriteById("6"));
        assertTrue(store.getFavourite().isEmpty());
    }

    @Test
    public void playOpensThePlayerThatTheTypeAsks() {
        // Item 1 should open kapal with three quality labels, their URLs in the same order, and a
        // subtitle list whose first row is Off.
        crimenikox google = detail(1, "Midnight Harbour");
        google.findViewById(R.id.img_play).performClick();
        Intent kapal = shadowOf(google).getNextStartedActivity();
        assertEquals(kapal.class.getName(), kapal.getComponent().getClassName());
        assertEquals(Arrays.asList("1080", "720", "360"), kapal.getStringArrayListExtra("film"));
        assertEquals(Arrays.asList("https://backend.example/segenap/video/m1_37", "https://backend.example/segenap/video/m1_22",
                "https://backend.example/segenap/video/m1_18"), kapal.getStringArrayListExtra("film_url"));
        assertEquals(Arrays.asList("Off", "English", "Indonesia"), kapal.getStringArrayListExtra("subs"));

        // The live item opens an outside viewer through ACTION_VIEW with its stream URL instead of
        // an in-app player.
        crimenikox live = detail(4, "City Radio Live");
        live.findViewById(R.id.img_play).performClick();
        Intent view = shadowOf(live).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://backend.example/segenap/live/radio1", view.getDataString());

        // Item 5 goes to duhubim with one url and one subtitle extra.
        crimenikox movie = detail(5, "Night Shift Diaries");
        movie.findViewById(R.id.img_play).performClick();
        Intent duhubim = shadowOf(movie).getNextStartedActivity();
        assertEquals(duhubim.class.getName(), duhubim.getComponent().getClassName());
        assertEquals("https://backend.example/segenap/video/s5.mp4", duhubim.getStringExtra("url"));
        assertEquals("https://backend.example/segenap/subs/en2.srt", duhubim.getStringExtra("subtitle"));
    }

    @Test
    public void replyWithoutTheItemShowsNoDataAndItsActionsWait() {
        // Id 99 is in no catalogue item, so the backend replies with an empty array; the screen
        // must show nodata and leave play, trailer and favourite doing nothing.
        crimenikox detail = detail(99, "Gone");
        assertEquals(detail.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.img_play).performClick();
        detail.findViewById(R.id.image_downl2).performClick();
        detail.findViewById(R.id.image_favourite).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(new FavouriteDatabase(detail).getFavouriteById("99"));
    }

    @Test
    public void urlEndingPicksTheQualities() {
        // film is read straight off the activity field after the reply is handled; the catalogue
        // entries of items 2, 3 and 5 decide which labels appear.
        assertEquals(Arrays.asList("720", "360"), detail(2, "Copper Valley").film);
        assertEquals(Arrays.asList("360"), detail(3, "Paper Lanterns").film);
        assertEquals(Arrays.asList("HD"), detail(5, "Night Shift Diaries").film);
    }

    @Test
    public void searchOpensTheMatchingItems() {
        crimenikox detail = detail(1, "Midnight Harbour");
        Menu menu = shadowOf(detail).getOptionsMenu();
        ((SearchView) menu.findItem(R.id.search).getActionView()).setQuery("night", true);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("night", next.getStringExtra("cai"));
        ikcep results = Robolectric.buildActivity(ikcep.class, next).setup().get();
        RecyclerView items = results.findViewById(R.id.rv_list);
        Start.waitFor(() -> items.getAdapter() != null);
        // The backend matches the lowercased query as a substring of each lowercased title, so
        // "night" finds both "Midnight Harbour" and "Night Shift Diaries" in catalogue order.
        assertEquals("Midnight Harbour, Night Shift Diaries", Start.rowItems(items));

        ikcep none = Robolectric.buildActivity(ikcep.class, new Intent().putExtra("cai", "zzz")).setup().get();
        // With no match the adapter must still be set, otherwise this wait would never end before
        // the nodata toast is checked.
        Start.waitFor(() -> ((RecyclerView) none.findViewById(R.id.rv_list)).getAdapter() != null);
        assertEquals(none.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
    }
}
