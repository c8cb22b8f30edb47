package com.pellato.filmix.Views.Others;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: kids-control settings. Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class KidsControlSettings extends AppCompatActivity {
}
