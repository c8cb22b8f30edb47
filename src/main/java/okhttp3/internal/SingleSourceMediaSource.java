/*
 * Media source that offers exactly one period, index 0. It is also its own pf2 listener. b stores
 * the outer listener and publishes a placeholder timeline with an unset duration. a creates each
 * kf2 period with a new data source and extractor and passes this source as the period's listener,
 * so timelines the period reports come back through e. e forwards them to the outer listener. m
 * drops the listener.
 */
package okhttp3.internal;

import android.net.Uri;
import android.os.Handler;

/**
 * 从单个{@link Uri}提供单个媒体周期的媒体源.
 */
public final class SingleSourceMediaSource implements qf2, pf2 {

  private final int continueLoadingCheckIntervalBytes;
  private final rc2 extractorsFactory;
  private final yg2 dataSourceFactory;
  private final int minLoadableRetryCount;
  private final Handler handler;
  private final lf2 eventListener;
  /**
   * The timeline most recently passed to the listener; timelineHasDuration records whether that
   * timeline's window had a duration set.
   */
  private wa2 timeline;
  private pf2 listener;
  private final Uri uri;
  private final ua2 window;
  private boolean timelineHasDuration;

  public SingleSourceMediaSource(
          Uri uri,
          yg2 dataSourceFactory,
          rc2 extractorsFactory,
          int minLoadableRetryCount,
          Handler eventHandler,
          lf2 eventListener,
          String customCacheKey,
          int continueLoadingCheckIntervalBytes) {
    this.uri = uri;
    this.dataSourceFactory = dataSourceFactory;
    this.extractorsFactory = extractorsFactory;
    this.minLoadableRetryCount = minLoadableRetryCount;
    this.handler = eventHandler;
    this.eventListener = eventListener;
    this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    window = new ua2();
  }

  @Override
  public of2 a(int index, ch2 allocator) {
    // Only index 0 passes this check, since the source has a single period.
    qh2.c(index == 0);
    // Passing this as the listener routes the period's timeline updates into e.
    return new kf2(uri, dataSourceFactory.zza(), extractorsFactory.zza(),
            minLoadableRetryCount, handler, eventListener, this, allocator, null,
            continueLoadingCheckIntervalBytes, null);
  }

  @Override
  public void c(of2 mediaPeriod) {
    ((kf2) mediaPeriod).F();
  }

  @Override
  public void b(ba2 player, boolean isTopLevelSource, pf2 listener) {
    this.listener = listener;
    // -9223372036854775807L 表示时长未设置
    timeline = new fg2(-9223372036854775807L, false);
    listener.e(timeline, null);
  }

  @Override
  public void zza() {
    // Do nothing.
  }

  @Override
  public void m() {
    // Released sources keep no reference to the outer listener.
    listener = null;
  }

  @Override
  public void e(wa2 timeline, Object manifest) {
    // Window 0 is read into the one shared window object, which each call overwrites.
    timeline.d(0, window, false);
    // For example, the placeholder and any update without a known duration give false, while an
    // update with a duration of 10 seconds gives true.
    boolean hasDuration = window.c != -9223372036854775807L;

    // Ignore updates that would drop an already known duration.
    if (timelineHasDuration && !hasDuration) {
      return;
    }
    this.timeline = timeline;
    // Once true, later timelines are forwarded only if they also carry a duration; for example,
    // after a timeline with a duration, an update with an unset duration is dropped.
    timelineHasDuration = hasDuration;
    listener.e(timeline, null);
  }

}
