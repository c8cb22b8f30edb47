package okhttp3.internal;

import java.util.List;

/**
 * Hands the entries of an {@link AdListener} to a {@link ListSink}, at most once.
 */
public final class ListFlusher {

  private boolean flushed;
  private final List<String> items;
  private final ListSink sink;

  public ListFlusher(AdListener listener, ListSink sink) {
    items = listener.entries;
    this.sink = sink;
  }

  /**
   * Later calls do nothing, even if the list changed after the first send.
   */
  public final void flush() {
    if (!flushed) {
      sink.send(items);
      flushed = true;
    }
  }
}
