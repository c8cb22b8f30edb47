// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
// The future type of the bundled ads code; the readable future names of the fragments are its supertypes.
package okhttp3.internal;

public interface ke5<T> extends AdFuture<T>, AsyncResult<T>, CallbackFuture<T>, FutureResult<T>, FutureValue<T>,
        ListenableFuture<T>, ResultFuture<T> {
}
