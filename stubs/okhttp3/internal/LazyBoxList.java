// Stand-in for a mp4parser (bundled in play-services-ads) internal type used by the bundled fragments:
// the box list that PacketIterator hands out; it holds the boxes read so far.
package okhttp3.internal;

import java.util.AbstractList;
import java.util.List;

public class LazyBoxList<T> extends AbstractList<T> {
    private final List<T> items;

    public LazyBoxList(List<T> items, PacketIterator source) {
        this.items = items;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
