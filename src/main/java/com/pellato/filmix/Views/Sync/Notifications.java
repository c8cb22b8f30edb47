package com.pellato.filmix.Views.Sync;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: Filmix notifications list. Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Notifications extends AppCompatActivity {
}
