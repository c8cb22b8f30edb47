package com.pellato.filmix.Services;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: Filmix video source for a page (extras "u" page URL, "t" title). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Filmix extends AppCompatActivity {
}
