package com.pellato.filmix.Views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: Filmix reviews of a title (extras "u", "t"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class ReviewsFilmix extends AppCompatActivity {
}
