// Stand-in for the R8-renamed WorkManager piece: a work request.
package okhttp3.internal;

public abstract class st0 {
}
