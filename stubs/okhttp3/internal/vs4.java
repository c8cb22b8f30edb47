// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class vs4 implements java.util.concurrent.Callable<xs4> {
    public static vs4 a;

    public xs4 call() throws Exception {
        return null;
    }
}
