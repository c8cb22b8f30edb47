/*
 * Reports flag reads made before initialization to the shared error reporter under a fixed tag.
 */
package okhttp3.internal;

public final class FlagsAccessReporter extends FlagsBase {
    @Override // okhttp3.internal.FlagsBase
    public final void reportUninitializedAccess() {
        ServiceLocator.getErrorReporter().report(new FlagsAccessLogger(null), "FlagsAccessedBeforeInitialized");
    }
}
