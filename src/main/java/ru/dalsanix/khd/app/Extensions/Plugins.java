package ru.dalsanix.khd.app.Extensions;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: plugins list. Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Plugins extends AppCompatActivity {
}
