// Stand-in for the R8-renamed okio Buffer (the source type of vi0.z0); okio.Buffer itself is final.
package okhttp3.internal;

public class r4 {
}
