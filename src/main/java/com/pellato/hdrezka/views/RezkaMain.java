package com.pellato.hdrezka.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: HDRezka catalogue (optional extra "use_proxy"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class RezkaMain extends AppCompatActivity {
}
