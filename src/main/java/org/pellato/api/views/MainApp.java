package org.pellato.api.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: main screen of the videos catalogue (extra "use_proxy"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class MainApp extends AppCompatActivity {
}
