package net.pellato.Views.Settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: player settings. Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class settings_1 extends AppCompatActivity {
}
