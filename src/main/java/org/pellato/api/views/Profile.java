package org.pellato.api.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: film profile of the videos catalogue (extra "movie"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Profile extends AppCompatActivity {
}
