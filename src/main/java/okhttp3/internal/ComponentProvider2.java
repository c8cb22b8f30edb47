/*
 * Produces a component signal asynchronously: each call submits a new ComponentTask, given this
 * provider, to the executor and returns that future result.
 */
package okhttp3.internal;

import android.content.Context;

public final class ComponentProvider2 implements SignalSource<ComponentSignal> {
    private final FutureExecutor component;

    public ComponentProvider2(Context context, FutureExecutor executor) {
        this.component = executor;
    }

    @Override
    public final FutureResult<ComponentSignal> produce() {
        return this.component.submit(new ComponentTask(this));
    }
}
