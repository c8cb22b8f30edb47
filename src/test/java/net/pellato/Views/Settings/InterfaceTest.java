/*
 * Checks the appearance screen, settings_1. A typed text size is saved at once, and an oversized
 * entry leaves the saved size unchanged. Picking the third theme entry changes both the stored
 * theme name and the theme the Settings hub starts with. DeviceSpinners runs as a JUnit rule
 * around the test.
 */
package net.pellato.Views.Settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.pellato.hdrezka.views.DeviceSpinners;
import com.pellato.hdrezka.views.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.internal.TextSizeSettings;
import okhttp3.internal.lh0;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class InterfaceTest {

    @Rule
    public final DeviceSpinners spinners = new DeviceSpinners();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theTextSizeIsStoredAndTheThemeIsTheOneTheScreensOpenWith() {
        settings_1 screen = Robolectric.buildActivity(settings_1.class).setup().get();
        // Runs pending main-looper tasks, so anything the screen posts during start is done before
        // typing.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.settings_text_size)).setText("18");
        assertEquals(18f, TextSizeSettings.get(context), 0f);
        ((EditText) screen.findViewById(R.id.settings_text_size)).setText("99999999999");
        assertEquals(18f, TextSizeSettings.get(context), 0f);

        assertEquals("White", lh0.a(context));
        ((Spinner) screen.findViewById(R.id.settings_theme)).setSelection(2);
        // The spinner's selection callback is delivered through the main looper, so the looper is
        // idled before the stored theme is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Black", lh0.a(context));
        // The hub is built after the change, so it must start with the newly chosen theme.
        Settings hub = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(R.style.AppBlackTheme_actionBar, hub.getThemeResId());
    }
}
