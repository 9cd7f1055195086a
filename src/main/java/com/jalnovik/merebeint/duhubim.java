/*
 * Plays the video at the intent's "url" extra in a VideoView with standard media controls. It
 * hands the "subtitle" extra to a kapal.Subtitles built from the video view and the subtitle text
 * view.
 */
package com.jalnovik.merebeint;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Player for the extra "url" with the one subtitle file in "subtitle".
 */
public class duhubim extends AppCompatActivity {

    kapal.Subtitles subtitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        findViewById(R.id.lyt_choices).setVisibility(View.GONE);

        VideoView videoView = findViewById(R.id.video);
        videoView.setMediaController(new MediaController(this));
        // A missing "url" extra makes Uri.parse throw.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();

        subtitles = new kapal.Subtitles(videoView, (TextView) findViewById(R.id.txt_subtitle));
        subtitles.load(getIntent().getStringExtra("subtitle"));
    }

    @Override
    protected void onDestroy() {
        // This is paired with the load in onCreate and runs before the activity's own teardown.
        subtitles.stop();
        super.onDestroy();
    }
}
