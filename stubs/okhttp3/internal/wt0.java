// Stand-in for the R8-renamed value handed to xt0.b.
package okhttp3.internal;

public class wt0 {
}
