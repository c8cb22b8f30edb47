package com.pellato.filmix.Services;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: HDGO video source for a title (extras "t" title, "kpid" Kinopoisk id). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class HDGO extends AppCompatActivity {
}
