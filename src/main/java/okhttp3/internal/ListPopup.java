/*
 * Popup contract: query visibility, show, dismiss, and expose the backing list view.
 */
package okhttp3.internal;

import android.widget.ListView;

public interface ListPopup {
    
    boolean isShowing();
    
    void show();
    
    void dismiss();

    ListView getListView();
}
