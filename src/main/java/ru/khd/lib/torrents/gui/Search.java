package ru.khd.lib.torrents.gui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: torrent search for a title (extras "q", "type", "fid", "orig"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Search extends AppCompatActivity {
}
