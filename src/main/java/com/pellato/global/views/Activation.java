package com.pellato.global.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: ads-off activation screen. Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Activation extends AppCompatActivity {
}
