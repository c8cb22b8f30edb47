/*
 * Fills KinoBlacklistDb with five entries, opens BlackList and checks its rows as shown text:
 * newest entry first, each as its title over a label picked by the id's prefix. It then removes
 * one entry by tap, two through the selection action bar, and the rest through the clear menu
 * item, each confirmed in a dialog.
 */
package com.pellato.global.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.KinoBlacklistDb;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    /**
     * Confirms the latest dialog and idles the main looper, so work the click posted has run
     * before rows are read.
     */
    private static void press(int button) {
        ((AlertDialog) TestHost.latestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads each rendered row's text rather than the adapter's data, so the check covers what a
     * row shows.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(TestHost.text(list.getAdapter().getView(i, null, list)).trim());
        }
        return titles;
    }

    @Test
    public void removesOneSeveralOrAllTitles() throws Exception {
        String[][] entries = {{"f_1", "Один"}, {"r_2", "Два"}, {"f_3", "Три"}, {"k_4", "Четыре"}, {"f_5", "Пять"}};
        for (String[] entry : entries) {
            KinoBlacklistDb.addToBlacklist(entry[0], entry[1]);
        }
        BlackList screen = Robolectric.buildActivity(BlackList.class).setup().get();
        ListView list = screen.findViewById(R.id.bl_list_view);
        assertEquals(List.of("Пять\nFilmix", "Четыре\nOther", "Три\nFilmix", "Два\nRezka", "Один\nFilmix"), titles(list));

        list.performItemClick(null, 1, 1);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("Пять\nFilmix", "Три\nFilmix", "Два\nRezka", "Один\nFilmix"), titles(list));

        // a long press starts the selection; its action bar holds the remove button
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        // The action mode started by checking items is held in a private AbsListView field, so
        // reflection is what reaches its menu.
        Field selection = AbsListView.class.getDeclaredField("mChoiceActionMode");
        selection.setAccessible(true);
        ((ActionMode) selection.get(list)).getMenu().performIdentifierAction(R.id.selected_favs_remove, 0);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("Три\nFilmix", "Один\nFilmix"), titles(list));

        shadowOf(screen).clickMenuItem(R.id.favs_clear);
        // Clearing is confirmed with the negative button; afterwards getBlacklist returns null
        // rather than an empty list, and the empty-state box shows.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(KinoBlacklistDb.getBlacklist());
        assertEquals(List.of(), titles(list));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bl_emptybox).getVisibility());
    }
}
