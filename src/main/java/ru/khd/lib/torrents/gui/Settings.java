package ru.khd.lib.torrents.gui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: torrent search settings. Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Settings extends AppCompatActivity {
}
