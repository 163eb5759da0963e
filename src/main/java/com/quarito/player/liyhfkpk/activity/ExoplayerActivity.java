/*
 * Plays the path or URL in the "url" extra in a VideoView built in code, which fills the screen
 * and starts as soon as the activity is created.
 */
package com.quarito.player.liyhfkpk.activity;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class ExoplayerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        videoView.start();
    }
}
