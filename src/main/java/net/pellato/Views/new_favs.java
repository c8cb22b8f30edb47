package net.pellato.Views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen: bookmarks and history (extras "i" 0 bookmarks / 2 history, "t" title, "from"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class new_favs extends AppCompatActivity {
}
