/*
 * Plays a video chosen from lists passed in the launching intent, and lets the user switch quality
 * and subtitle track through list dialogs. onCreate reads four lists that pair by index: film
 * labels with film_url, and subs labels with subs_url. A quality change goes through play, which
 * keeps the current position. A subtitle change goes to the nested Subtitles, which downloads an
 * SRT text off the main thread and parses it into matching time and text lists. It then polls the
 * video position on the main looper every 250 ms to show the cue in force, and onDestroy ends that
 * polling.
 */
package com.jalnovik.merebeint;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.britevia.cepawa.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Player with a quality choice (film/film_url) and a subtitle choice (subs/subs_url, 0 = Off).
 */
public class kapal extends AppCompatActivity {

    VideoView videoView;
    Subtitles subtitles;
    /**
     * Each dialog's row index is used directly on the URL list of the same kind, so film and
     * film_url must have the same length and order, and likewise subs and subs_url.
     */
    ArrayList<String> film, film_url, subs, subs_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        setTitle(getIntent().getStringExtra("title"));
        film = getIntent().getStringArrayListExtra("film");
        film_url = getIntent().getStringArrayListExtra("film_url");
        subs = getIntent().getStringArrayListExtra("subs");
        subs_url = getIntent().getStringArrayListExtra("subs_url");

        videoView = findViewById(R.id.video);
        videoView.setMediaController(new MediaController(this));
        // Subtitles reads positions from the video view and writes cue text into the subtitle
        // view.
        subtitles = new Subtitles(videoView, (TextView) findViewById(R.id.txt_subtitle));

        findViewById(R.id.btn_quality).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose(film, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row of film, so it picks the URL at the same index.
                        play(film_url.get(which));
                    }
                });
            }
        });
        findViewById(R.id.btn_subtitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose(subs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Row 0 passes null, which load treats as no subtitles, so the first
                        // subs_url entry is never fetched whatever it holds.
                        subtitles.load(which == 0 ? null : subs_url.get(which));
                    }
                });
            }
        });

        // Starts on the first quality, so the intent must supply at least one entry in film_url.
        play(film_url.get(0));
    }

    private void choose(List<String> labels, DialogInterface.OnClickListener listener) {
        // Rows appear in list order and the listener gets the tapped row's index, which is how the
        // callers map a choice back to the URL lists.
        new AlertDialog.Builder(this).setItems(labels.toArray(new String[0]), listener).show();
    }

    /**
     * Switches to the url and goes on from the same position.
     */
    private void play(String url) {
        // The position has to be read before setVideoURI, which starts the new source from its
        // beginning; seekTo then carries, for example, 5500 ms over to the new URL.
        int position = videoView.getCurrentPosition();
        videoView.setVideoURI(Uri.parse(url));
        videoView.seekTo(position);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Without this, run keeps reposting itself every 250 ms on the main looper after the
        // screen is gone.
        subtitles.stop();
        super.onDestroy();
    }

    /**
     * Fetches an SRT file and shows the cue of the video's current position in a TextView.
     */
    public static class Subtitles implements Runnable {

        final VideoView video;
        final TextView view;
        /**
         * Bound to the main looper so run, which writes to the TextView, always executes on the UI
         * thread.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * times.get(i) holds {start, end} in milliseconds for the cue whose text is lines.get(i);
         * parse grows both lists together and load clears both together.
         */
        final List<int[]> times = new ArrayList<>();
        final List<String> lines = new ArrayList<>();
        /**
         * URL of the latest load; onPostExecute compares against it so that a slow download for an
         * earlier choice is dropped once another has been picked.
         */
        String current;

        public Subtitles(VideoView video, TextView view) {
            this.video = video;
            this.view = view;
        }

        /**
         * Loads the subtitle at url; null or empty shows none.
         */
        @SuppressLint("StaticFieldLeak")
        public void load(final String url) {
            // Stopping and clearing before the empty check means that choosing no subtitles also
            // blanks the text and ends the poll.
            stop();
            current = url;
            times.clear();
            lines.clear();
            view.setText("");
            if (url == null || url.isEmpty()) {
                return;
            }
            new AsyncTask<String, Void, String>() {
                @Override
                protected String doInBackground(String... params) {
                    return NetworkUtils.getJSONString(params[0]);
                }

                @Override
                protected void onPostExecute(String result) {
                    // A null result leaves no cues and no polling; a result whose url no longer
                    // equals current is ignored.
                    if (result != null && url.equals(current)) {
                        parse(result);
                        // One post starts the loop; run reschedules itself from then on.
                        handler.post(Subtitles.this);
                    }
                }
            }.execute(url);
        }

        void parse(String srt) {
            // Carriage returns are removed so Windows line ends split too, and blocks are split on
            // blank lines, including lines holding only whitespace.
            for (String block : srt.replace("\r", "").split("\n\\s*\n")) {
                String[] rows = block.trim().split("\n");
                for (int i = 0; i < rows.length; i++) {
                    // The first row with "-->" is the timing line, rows before it (such as a cue
                    // number) are skipped, and a block with no such row adds nothing.
                    if (rows[i].contains("-->")) {
                        String[] span = rows[i].split("-->");
                        times.add(new int[]{millis(span[0]), millis(span[1])});
                        StringBuilder text = new StringBuilder();
                        for (int j = i + 1; j < rows.length; j++) {
                            // Every row after the timing line joins the cue text, with a newline
                            // only before the second and later rows.
                            text.append(j > i + 1 ? "\n" : "").append(rows[j]);
                        }
                        lines.add(text.toString());
                        break;
                    }
                }
            }
        }

        private static int millis(String time) {
            // Commas and dots both become colons, so "01:02:03,450" splits into four parts and
            // gives ((1*60+2)*60+3)*1000+450 = 3723450. The fraction is added as written, so "5"
            // counts as 5 ms, not 500.
            String[] parts = time.trim().replace(',', ':').replace('.', ':').split(":");
            return ((Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60
                    + Integer.parseInt(parts[2])) * 1000 + Integer.parseInt(parts[3]);
        }

        @Override
        public void run() {
            int position = video.getCurrentPosition();
            String text = "";
            // Each tick scans every cue, with start inclusive and end exclusive; where cues
            // overlap the later one in the list wins, and no match leaves the text empty.
            for (int i = 0; i < times.size(); i++) {
                if (position >= times.get(i)[0] && position < times.get(i)[1]) {
                    text = lines.get(i);
                }
            }
            view.setText(text);
            // The shown text can lag the position by up to 250 ms; the loop ends only through
            // stop.
            handler.postDelayed(this, 250);
        }

        public void stop() {
            // Removes only pending posts of this runnable; load and onDestroy both rely on it to
            // end the poll.
            handler.removeCallbacks(this);
        }
    }
}
