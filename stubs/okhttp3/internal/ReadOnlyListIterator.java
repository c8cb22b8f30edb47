// Stand-in for a protobuf-lite (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ReadOnlyListIterator implements java.util.ListIterator<String> {
    public ReadOnlyListIterator(UnmodifiableStringList a0, int a1) {
    }

    public void add(String a0) {
    }

    public boolean hasNext() {
        return false;
    }

    public boolean hasPrevious() {
        return false;
    }

    public String next() {
        return null;
    }

    public int nextIndex() {
        return 0;
    }

    public String previous() {
        return null;
    }

    public int previousIndex() {
        return 0;
    }

    public void remove() {
    }

    public void set(String a0) {
    }
}
