/*
 * Plays one video, whose path comes from the "url" extra, in a VideoView with a MediaController.
 * onCreate checks and binds the views, sets a black status bar on API 23 and above, starts
 * playback, and attaches the completion, prepared and back-icon handlers. onResume shows the
 * progress container and starts the same path again. Both the back icon and the back key finish
 * the activity.
 */
package com.allerex.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;
import com.allerex.R;

import databinding.PlayerBinding;

import helpers.VideoCompletionListener;
import helpers.VideoPreparedListener;

public class ActivityPayer extends AppCompatActivity {


    public PlayerBinding binding;
    /**
     * Read once in onCreate and reused by onResume; it is null when the starting intent has no
     * "url" extra.
     */
    public String videoUrl;
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        PlayerBinding viewBinding = null;
        int missingId = R.id.back;
        // Each lookup is null-checked after missingId is moved to its id, so the exception names
        // the first missing view.
        ImageView back = (ImageView) d_2.i(root, R.id.back);
        if (back != null) {
            missingId = R.id.download_progress_bar;
            ProgressBar progressBar = (ProgressBar) d_2.i(root, R.id.download_progress_bar);
            if (progressBar != null) {
                missingId = R.id.progress_container;
                LinearLayout progressContainer = (LinearLayout) d_2.i(root, R.id.progress_container);
                if (progressContainer != null) {
                    missingId = R.id.video_view;
                    VideoView videoView = (VideoView) d_2.i(root, R.id.video_view);
                    if (videoView != null) {
                        viewBinding = new PlayerBinding((RelativeLayout) root, back, progressBar, progressContainer, videoView, 9);
                    }
                }
            }
        }
        if (viewBinding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = viewBinding;
        setContentView(binding.getRoot());


        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }


        this.videoUrl = getIntent().getStringExtra("url");

        // The controller is anchored to the video view, so its controls are placed over it.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView((VideoView) binding.f);
        ((VideoView) binding.f).setMediaController(mediaController);
        ((VideoView) binding.f).setVideoPath(videoUrl);
        ((VideoView) binding.f).start();

        ((VideoView) binding.f).setOnCompletionListener(new VideoCompletionListener(this));
        ((VideoView) binding.f).setOnPreparedListener(new VideoPreparedListener(this));
        ((ImageView) binding.c).setOnClickListener(v -> ActivityPayer.this.onBackPressed());


    }

    /**
     * Finishes directly and skips the superclass's back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }


    /**
     * Runs after onCreate and again whenever the activity returns to the foreground; each time,
     * playback restarts from the beginning of the same path and the progress container is made
     * visible.
     */
    @Override
    public final void onResume() {
        ((LinearLayout) binding.e).setVisibility(View.VISIBLE);
        ((VideoView) binding.f).setVideoPath(videoUrl);
        ((VideoView) binding.f).start();
        super.onResume();
    }


}
