/*
 * Checks the left menu settings screen: turning items off one by one until a single item remains,
 * refusing to turn off that last one, and the theme used after lh0.b is given "Black". Item state
 * is read back through he0 on the application context.
 */
package com.pellato.global.views.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.internal.he0;
import okhttp3.internal.lh0;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuItemsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void turningOffTheLastItemIsRefused() {
        LeftMenuItems screen = Robolectric.buildActivity(LeftMenuItems.class).setup().get();
        ViewGroup items = screen.findViewById(R.id.left_menu_items_list);
        // Ten toggles are expected, and clicking indexes 1 onward leaves only the one at index 0
        // on.
        assertEquals(10, items.getChildCount());
        for (int i = 1; i < items.getChildCount(); i++) {
            items.getChildAt(i).performClick();
        }
        // Stripping the listed entries from he0.a's string must leave only ",news", so the item at
        // index 0 is the single one still on.
        assertEquals(",news", he0.a(context).replaceAll(",(random|torrents|last|mfavs|mnext|mhistory)", ""));
        CompoundButton last = (CompoundButton) items.getChildAt(0);
        // Clicking the last item still on must show the refusal toast and leave both the button
        // and he0's value for it unchanged.
        last.performClick();
        assertEquals(context.getString(R.string.dont_disable_all_items), ShadowToast.getTextOfLatestToast());
        assertTrue(last.isChecked());
        assertTrue(he0.c(context, "news"));
    }

    @Test
    public void theBlackThemeIsTheBlackOne() {
        // The theme value is set before the activity is built, so the screen sees it from its
        // first setup.
        lh0.b(context, "Black");
        LeftMenuItems screen = Robolectric.buildActivity(LeftMenuItems.class).setup().get();
        assertEquals(R.style.AppBlackTheme_actionBar, screen.getThemeResId());
    }
}
