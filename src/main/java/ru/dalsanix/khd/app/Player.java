/*
 * Plays one video full screen in landscape from the URI string in the launching intent's "u"
 * extra, with a MediaController for playback controls. The activity closes itself when playback
 * ends; on a playback error it first shows a toast with the error's extra code.
 */
package ru.dalsanix.khd.app;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ru.dalsanix.khd.aps.R;

public class Player extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_player);

        // * Удаление системных элементов * //
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Passing the flag as both value and mask sets only that bit, so the screen stays on
        // without clearing FLAG_FULLSCREEN.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MediaController mediaController = new MediaController(this);
        VideoView videoView = findViewById(R.id.video);

        videoView.setMediaController(mediaController);
        mediaController.setPadding(48,27,48,27);
        // Throws NullPointerException if the launching intent carries no extras at all.
        videoView.setVideoURI(Uri.parse(getIntent().getExtras().getString("u")));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(Player.this,
                        getString(R.string.video_player_error) + extra,
                        Toast.LENGTH_SHORT).show();
                finish();
                // Returning true marks the error as handled, so the completion listener is not
                // called as well; an extra of -1004 yields the resource text followed by "-1004".
                return true;
            }
        });
    }
}
