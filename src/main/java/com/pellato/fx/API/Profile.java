package com.pellato.fx.API;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: Filmix film profile of the fx catalogue (extras "u", optional "json" and "from"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Profile extends AppCompatActivity {
}
