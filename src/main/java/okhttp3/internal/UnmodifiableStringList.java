/*
 * Read-only RawStringList view over a delegate. Element reads, size, raw elements and the
 * underlying list all pass through to the delegate, and iteration uses ReadOnlyIterator and
 * ReadOnlyListIterator. addBytes always throws. AbstractList's set, add and remove are not
 * overridden, so they throw UnsupportedOperationException as well.
 */
package okhttp3.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A read-only view of another {@link RawStringList}. Adding through {@link #addBytes} throws
 * {@link UnsupportedOperationException}.
 */
public final class UnmodifiableStringList extends AbstractList implements RandomAccess, RawStringList {

  final RawStringList delegate;

  /**
   * Constructs an {@link UnmodifiableStringList} which delegates to {@code delegate}.
   */
  public UnmodifiableStringList(RawStringList delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get(int i) {
    // The delegate is cast to the f4 type here, so a delegate of any other type throws
    // ClassCastException on every get.
    return ((com.google.android.gms.internal.measurement.f4) delegate).e(i);
  }

  @Override
  public final Iterator<String> iterator() {
    return new ReadOnlyIterator(this);
  }

  @Override
  public final ListIterator<String> listIterator(int i) {
    return new ReadOnlyListIterator(this, i);
  }

  @Override
  public final int size() {
    // Size is read from the delegate on every call, so changes made through the delegate show up
    // in this view.
    return delegate.size();
  }

  @Override
  public final void addBytes(com.google.android.gms.internal.measurement.g3 bytes) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object getRaw(int i) {
    return delegate.getRaw(i);
  }

  @Override
  public final List<?> getUnderlying() {
    return delegate.getUnderlying();
  }

  @Override
  public final RawStringList unmodifiableView() {
    // The view is already unmodifiable, so it returns itself instead of wrapping again.
    return this;
  }

}
