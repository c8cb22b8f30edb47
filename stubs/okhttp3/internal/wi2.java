// Stand-in for the R8-renamed creator passed to vi2.
package okhttp3.internal;

public class wi2 {
}
