package okhttp3.internal;

import java.util.List;

/**
 * Callback that receives the lists of items that were added and removed.
 */
public interface StringListCallback {
    void onItemsAdded(List<String> newItems);

    void onItemsRemoved(List<String> removedItems);
}
