package okhttp3.internal;

import java.util.List;

/** Submits a task over a list of names to an executor. */
public final class NamedTaskSupplier implements SignalSource<TaskNamesResult> {

  final TaskExecutor executor;
  final List<String> names;

  public NamedTaskSupplier(
      EmptyMarkerA emptyMarkerA, TaskExecutor executor, List names, byte[] extra) {
    this.executor = executor;
    this.names = names;
  }

  @Override
  public final FutureResult<TaskNamesResult> produce() {
    // Each call submits a new task; the callable reaches executor and names through this supplier.
    return executor.submit(
        new NamesCallable(this));
  }
}
