/*
 * Callback that receives a total time value and, separately, a completion notice.
 */
package okhttp3.internal;

public interface TimeCallback {
    void onTime(long totalTime);
    void onComplete();
}
