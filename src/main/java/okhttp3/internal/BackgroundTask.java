/*
 * Base for background work. Subclasses put the work in execute, and schedule submits a runnable
 * built around this task to ca3.a.c, returning the ke5 that call gives back.
 */
package okhttp3.internal;

/**
 * 一个在后台执行的任务.
 */
public abstract class BackgroundTask {
  /**
   * Volatile because setWorkerThread may write it from a thread other than the one that reads it.
   */
  private volatile Thread workerThread;

  public BackgroundTask() {
  }

  /**
   * 定义要在后台运行的操作.
   */
  public abstract void execute();

  /**
   * 将任务提交给 ca3.a 执行.
   *
   * @return 任务的结果.
   */
  public ke5<?> schedule() {
    return ca3.a.c(runnable);
  }

  /**
   * Created once per task, so every schedule call submits the same runnable.
   */
  private final Runnable runnable = new bx1(this);

  static void setWorkerThread(BackgroundTask task, Thread thread) {
    task.workerThread = thread;
  }
}
