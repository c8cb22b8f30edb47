package com.pellato.filmix.Services;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: AVideo video source for a title (extras "t" title, "kp" Kinopoisk id). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class AVideo extends AppCompatActivity {
}
