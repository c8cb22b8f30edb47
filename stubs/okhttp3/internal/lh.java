// Stand-in for the R8-renamed kotlin-stdlib facade base class of ReservedBase.
package okhttp3.internal;

public class lh {
}
