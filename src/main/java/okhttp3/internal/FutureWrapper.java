/*
 * Holds one CallbackFuture given at construction and returns that same object from all three
 * delegate accessors. The superclass therefore sees a single delegate, whichever view it asks for.
 */
package okhttp3.internal;

import java.util.concurrent.Future;

/** Future that forwards to a wrapped future. */
public class FutureWrapper<V> extends DelegatingFuture<V> {
  private final CallbackFuture<V> delegate;

  protected FutureWrapper(CallbackFuture<V> future) {
    delegate = future;
  }

  @Override
  protected final Object delegateObject() {
    return delegate;
  }

  @Override
  protected final Future delegateFuture() {
    return delegate;
  }

  @Override
  protected final CallbackFuture<V> delegateCallbackFuture() {
    return delegate;
  }
}
