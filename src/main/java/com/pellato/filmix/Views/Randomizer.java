package com.pellato.filmix.Views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: random film picker. Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Randomizer extends AppCompatActivity {
}
