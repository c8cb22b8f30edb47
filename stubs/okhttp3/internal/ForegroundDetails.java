// Stand-in for the WorkManager piece: foreground info of a work request.
package okhttp3.internal;

public class ForegroundDetails {
}
