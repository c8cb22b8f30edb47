/*
 * Turns a stream of presentation timestamps into release times. computeFrameTime anchors on the
 * first frame and, after six distinct timestamps, derives a smoothed time from the anchor and the
 * frame count. It re-anchors when the result drifts more than 20 ms from the caller's clock. When
 * a vsync sample exists, it snaps to the nearest vsync and subtracts a lead. start and stop
 * register and unregister with the shared VsyncSource.
 */
package okhttp3.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.WindowManager;

@TargetApi(16)
public final class FrameTimeSmoother {
    private final VsyncSource vsyncSource;
    private final boolean vsyncEnabled;
    private final long vsyncIntervalNs;
    private final long targetOffsetNs;

    private boolean initialized;
    private long anchorTime;
    private long anchorFrameTime;
    private long frameCount;
    private long lastRequestedTime;
    private long lastAdjustedTime;
    private long lastOutputTime;

    private FrameTimeSmoother(double refreshRate) {
        // A refresh rate of -1 means no display was found; vsync snapping is then off, and the
        // interval and offset fields hold -1.
        this.vsyncEnabled = refreshRate != -1;
        if (vsyncEnabled) {
            this.vsyncSource = VsyncSource.getInstance();
            this.vsyncIntervalNs = (long)(1.0E9D / refreshRate);
            // The lead is 80% of one vsync; at 60 Hz the interval is 1e9/60 = 16,666,666 ns and
            // the lead is 13,333,332 ns.
            this.targetOffsetNs = (vsyncIntervalNs * 80L) / 100L;
        } else {
            this.vsyncSource = null;
            this.vsyncIntervalNs = -1;
            this.targetOffsetNs = -1;
        }
    }

    public FrameTimeSmoother(Context context) {
        // Falls back to -1.0 when the window manager has no default display, which disables vsync
        // snapping.
        this((((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay() != null) ? ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRefreshRate() : -1.0);
    }

    private final boolean isJitter(long anchorTime, long frameTime) {
        // Compares the time elapsed on the caller's clock with the time elapsed in presentation
        // time since the anchor; 125 ms against 100 ms differs by 25 ms and counts as jitter.
        return Math.abs((frameTime - this.anchorFrameTime) - (anchorTime - this.anchorTime)) > 20000000;
    }

    public final long computeFrameTime(long presentationTimeUs, long vsyncTimeFallbackNs) {
        long requestedTime = 1000L * presentationTimeUs;
        long adjustedTime = requestedTime;
        long frameTime = vsyncTimeFallbackNs;
        if (this.initialized) {
            // A repeated timestamp does not advance the count; each new one saves the previous
            // output as the base for smoothing.
            if (presentationTimeUs != this.lastRequestedTime) {
                this.frameCount++;
                this.lastAdjustedTime = this.lastOutputTime;
            }
            if (this.frameCount >= 6) {
                // The count reaches 6 only after six distinct timestamps since the last anchor, so
                // earlier frames pass through unsmoothed but are still checked for jitter.
                adjustedTime = this.lastAdjustedTime + (requestedTime - this.anchorTime) / this.frameCount;
                if (isJitter(adjustedTime, frameTime)) {
                    this.initialized = false;
                    adjustedTime = requestedTime;
                } else {
                    frameTime = this.anchorFrameTime + adjustedTime - this.anchorTime;
                }
            } else if (isJitter(requestedTime, frameTime)) {
                this.initialized = false;
            }
        }
        if (!this.initialized) {
            this.anchorTime = requestedTime;
            this.anchorFrameTime = frameTime;
            this.frameCount = 0;
            this.initialized = true;
        }
        this.lastRequestedTime = presentationTimeUs;
        this.lastOutputTime = adjustedTime;
        // A zero sample is treated as no vsync yet, and the unsnapped time is returned.
        if (this.vsyncSource != null && this.vsyncSource.sampledVsyncTimeNs != 0L) {
            // With a sample at 0 and a 16,666,666 ns interval, frameTime 40,000,000 lies between
            // 33,333,332 and 49,999,998. It is nearer the earlier one, and subtracting the
            // 13,333,332 ns lead returns 20,000,000.
            long snappedTimeNs = this.vsyncSource.sampledVsyncTimeNs + (frameTime - this.vsyncSource.sampledVsyncTimeNs) / this.vsyncIntervalNs * this.vsyncIntervalNs;
            long snappedBeforeNs = frameTime <= snappedTimeNs ? snappedTimeNs - this.vsyncIntervalNs : snappedTimeNs;
            long snappedAfterNs = snappedBeforeNs + this.vsyncIntervalNs;
            frameTime = snappedAfterNs - frameTime < frameTime - snappedBeforeNs ? snappedAfterNs : snappedBeforeNs;
            return frameTime - this.targetOffsetNs;
        } else {
            return frameTime;
        }
    }

    public final void start() {
        if (this.vsyncEnabled) {
            this.vsyncSource.addObserver();
        }
    }

    public final void stop() {
        // Clearing the flag makes the next computeFrameTime re-anchor, so a gap while stopped is
        // not smoothed over.
        this.initialized = false;
        if (this.vsyncEnabled) {
            this.vsyncSource.removeObserver();
        }
    }
}
