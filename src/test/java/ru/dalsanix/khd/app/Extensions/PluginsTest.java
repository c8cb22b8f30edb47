package ru.dalsanix.khd.app.Extensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theMoonwalkPluginOpensItsStorePageUntilInstalledThenItself() throws Exception {
        ActivityController<Plugins> controller = Robolectric.buildActivity(Plugins.class).setup();
        Plugins screen = controller.get();
        ListView list = TestHost.list(screen.getWindow().getDecorView());
        // The expected text is the plugin name, then the status string, each ending in a newline.
        assertEquals("Moonwalk\n" + context.getString(R.string.profile_plugin_not_exist) + "\n", TestHost.text(list));
        list.performItemClick(null, 0, 0);
        assertEquals("market://details?id=ru.khd.lib.mw", shadowOf(screen).getNextStartedActivity().getDataString());

        // installed from the store; the list shows it on return
        ComponentName plugin = new ComponentName("ru.khd.lib.mw", "ru.khd.lib.mw.Main");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // Registering the activity alone is not enough. The MAIN plus LAUNCHER filter is added
        // too, so a launcher lookup for the package can match it.
        packages.addActivityIfNotPresent(plugin);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(plugin, launcher);
        // This lifecycle round trip stands for coming back from the store, and the list must
        // refresh on this path. Idling the main looper runs any posted work before the text is
        // read.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Moonwalk\n" + context.getString(R.string.plugin_installed) + "\n", TestHost.text(list));
        list.performItemClick(null, 0, 0);
        assertEquals(plugin, shadowOf(screen).getNextStartedActivity().getComponent());
    }
}
