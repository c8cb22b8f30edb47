/*
 * Each call to z builds a new vv4 from two things: the shared executor ca3.a, after passing it to
 * zn5.b, and the Context taken from the second provider. That provider must be an f45, or the cast
 * fails.
 */
package okhttp3.internal;

import android.content.Context;

public final class ContextBoundProvider implements rn5 {
    private final go5<le5> executorProvider;
    private final go5<Context> len;

    public ContextBoundProvider(go5<le5> executorProvider, go5<Context> lenProvider) {
        this.executorProvider = executorProvider;
        this.len = lenProvider;
    }

    @Override public final Object z() {
        le5 executor = ca3.a;
        zn5.b(executor);
        Context context = ((f45) len).a();
        return new vv4(executor, context);
    }
}
