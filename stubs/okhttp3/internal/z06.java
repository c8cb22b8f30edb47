// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class z06 {
    public z06.A a;
    public Object b;
    public Object d;
    public static class A {
        public String a;
    }
}
