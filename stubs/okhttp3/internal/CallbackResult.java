// Stand-in for the play-services-base Result handed to ResultCallback3.
package okhttp3.internal;

public interface CallbackResult {
}
