// Stand-in for the R8-renamed WorkManager piece: a work continuation.
package okhttp3.internal;

public abstract class hz {
}
