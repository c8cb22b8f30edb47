package ru.dalsanix.khd.app.Services;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: VideoFrame video source for a title (extras "t" title, "kp" Kinopoisk id). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class VideoFrame extends AppCompatActivity {
}
