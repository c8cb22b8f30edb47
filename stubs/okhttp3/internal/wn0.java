// Stand-in for the R8-renamed okio Timeout; extends the real okio.Timeout.
package okhttp3.internal;

public class wn0 extends okio.Timeout {
}
