// Stand-in for the R8-renamed links holder passed to ResultCallback.onResult.
package okhttp3.internal;

public class ki {
}
