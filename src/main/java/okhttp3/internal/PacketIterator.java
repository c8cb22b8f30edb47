/*
 * Iterates boxes lazily from a BoxDataSource over a byte range fixed by open, parsing one box per
 * next() call and moving position to where the parser left the source. hasNext() works by calling
 * next() ahead of time and caching the box in nextItem, and EOF_MARKER records that the range
 * ended or a read failed. open must run first; without a source, iteration ends at once and
 * getItems returns the plain list. Each seek and parse is synchronized on the source.
 */
package okhttp3.internal;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class PacketIterator implements Iterator<Box>, Closeable, BoxContainer {
    /**
     * A sentinel compared by identity. While nextItem holds it, hasNext returns false.
     */
    private static final Box EOF_MARKER = new PlaceholderBox("eof ");
    private final List<Box> items;
    protected BoxParser boxParser;
    Box nextItem = null;

    /**
     * The offset of the next box to parse. limit, set once by open, is the offset just past the
     * content.
     */
    long position = 0;

    long limit = 0;

    protected BoxDataSource source;

    static {
        Logs.forClass(PacketIterator.class);
    }

    {
        items = new ArrayList<Box>();
    }

    public void close() {
    }

    /**
     * Returns the box cached by hasNext(), otherwise parses the next one from the source.
     */
    public final Box next() {
        Box ret;
        // A cached box from hasNext is returned and the cache cleared. An empty cache or the end
        // marker falls through to parsing.
        if ((ret = this.nextItem) == null || ret == EOF_MARKER) {
            if (this.source != null && this.position < limit) {
                try {
                    // Seeking and then parsing under the source's lock keeps other code that locks
                    // the same source from moving its position between the two steps.
                    synchronized (this.source) {
                        this.source.seek(this.position);
                        ret = this.boxParser.parse(this.source, this);
                        this.position = source.position();
                    }
                } catch (EOFException e) {
                    throw new NoSuchElementException();
                } catch (IOException e) {
                    throw new NoSuchElementException();
                }
            } else {
                this.nextItem = EOF_MARKER;
                throw new NoSuchElementException();
            }
        } else this.nextItem = null;
        return ret;
    }

    public final boolean hasNext() {
        if (this.nextItem == EOF_MARKER) return false;
        if (this.nextItem != null) return true;
        else {
            try {
                // nextItem is null here, so next() parses and returns the box without caching it,
                // and this assignment caches it for the following next().
                this.nextItem = next();
                return true;
            } catch (NoSuchElementException e) {
                this.nextItem = EOF_MARKER;
                return false;
            }
        }

    }

    public final List<Box> getItems() {

        if (this.source == null || this.nextItem == EOF_MARKER) {
            return items;
        }
        // Boxes may remain, so the caller gets a LazyBoxList over items and this iterator rather
        // than the bare list.
        return new LazyBoxList<>(items, this);
    }

    public final void open(BoxDataSource source, long contentSize, BoxParser boxParser) {
        this.source = source;
        this.position = source.position();
        // The start offset is recorded first, then the source seeks forward to find limit. From
        // offset 100 with contentSize 50, boxes are read from 100 to 150, and the source is left
        // at 150.
        source.seek(source.position() + contentSize);
        this.limit = source.position();
        this.boxParser = boxParser;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(this.getClass().getSimpleName()).append("[");
        for (int i = 0; i < this.items.size(); i++) {
            if (i > 0) b.append(";");
            // Items are joined with ';' inside the simple class name and brackets.
            b.append(this.items.get(i).toString());
        }
        b.append("]");
        return b.toString();
    }
}
