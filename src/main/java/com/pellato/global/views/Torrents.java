package com.pellato.global.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: torrent search (optional extra "from"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Torrents extends AppCompatActivity {
}
