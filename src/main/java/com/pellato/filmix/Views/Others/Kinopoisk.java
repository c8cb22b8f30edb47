package com.pellato.filmix.Views.Others;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: film details for a Kinopoisk id (extra "id", optional "from"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Kinopoisk extends AppCompatActivity {
}
