/*
 * Callback interface notified when a menu item is opened and when it is closed, receiving both the
 * menu and the item.
 */
package okhttp3.internal;

import android.view.MenuItem;

public interface MenuItemListener {

    void onMenuItemOpened(androidx.appcompat.view.menu.e menu, MenuItem item);
    void onMenuItemClosed(androidx.appcompat.view.menu.e menu, MenuItem item);
}
