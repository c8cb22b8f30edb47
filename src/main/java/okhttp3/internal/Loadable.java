package okhttp3.internal;

import java.io.IOException;

/**
 * 定义一个可加载的任务.
 */
public interface Loadable {

  /**
   * 取消加载.
   */
  void cancelLoad();

  /**
   * 返回任务是否已被取消.
   *
   * @see #cancelLoad()
   */
  boolean isLoadCanceled();

  /**
   * 执行加载.
   *
   * @throws IOException  如果加载期间发生IO异常.
   * @throws InterruptedException 如果加载时线程被中断.
   */
  void load() throws IOException, InterruptedException;
}
