/*
 * Robolectric tests of two players: kapal, driven through its quality and subtitle dialogs, and
 * duhubim, given its url and subtitle in the intent. The local backend serves the subtitle files
 * from next to the catalogue. The tests move the video with seekTo and wait for the polled
 * subtitle text to follow.
 */
package com.jalnovik.merebeint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.Backend;
import stub.Start;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    static final String BASE = "https://backend.example/segenap/";

    static void choose(Activity player, int button, int item) {
        player.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    static String subtitle(Activity player) {
        return ((TextView) player.findViewById(R.id.txt_subtitle)).getText().toString();
    }

    @Test
    public void kapalSwitchesQualityAndSubtitles() {
        Backend.start();
        // The first subs_url entry pairs with Off and is never fetched, because kapal turns row 0
        // into null.
        Intent intent = new Intent()
                .putExtra("title", "Midnight Harbour")
                .putExtra("film", new ArrayList<>(Arrays.asList("1080", "720", "360")))
                .putExtra("film_url", new ArrayList<>(Arrays.asList(BASE + "video/m1_37", BASE + "video/m1_22", BASE + "video/m1_18")))
                .putExtra("subs", new ArrayList<>(Arrays.asList("Off", "English", "Indonesia")))
                .putExtra("subs_url", new ArrayList<>(Arrays.asList("https://pastebin.com/raw/", BASE + "subs/en1.srt", BASE + "subs/id1.srt")));
        kapal player = Robolectric.buildActivity(kapal.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video);
        assertEquals(BASE + "video/m1_37", shadowOf(video).getVideoURIString());

        // Seeking before the quality switch checks that play carries 5500 ms over to the new URL.
        video.seekTo(5500);
        choose(player, R.id.btn_quality, 2);
        assertEquals(BASE + "video/m1_18", shadowOf(video).getVideoURIString());
        assertEquals(5500, video.getCurrentPosition());

        choose(player, R.id.btn_subtitle, 1);
        Start.waitFor(() -> subtitle(player).equals("Out past the harbour lights."));
        // 4500 ms falls in no cue of the chosen file, so the text must go blank on a later poll.
        video.seekTo(4500);
        Start.waitFor(() -> subtitle(player).isEmpty());
        video.seekTo(1000);
        Start.waitFor(() -> subtitle(player).equals("Where are we going?"));

        choose(player, R.id.btn_subtitle, 0);
        // Idling a full second covers four poll periods, showing that Off stopped the loop and
        // left the text blank.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", subtitle(player));
    }

    @Test
    public void duhubimPlaysItsUrlWithItsSubtitle() {
        Backend.start();
        Intent intent = new Intent().putExtra("url", BASE + "video/s5.mp4").putExtra("subtitle", BASE + "subs/en2.srt");
        duhubim player = Robolectric.buildActivity(duhubim.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video);
        assertEquals(BASE + "video/s5.mp4", shadowOf(video).getVideoURIString());
        video.seekTo(9000);
        Start.waitFor(() -> subtitle(player).equals("See you at six."));
    }
}
