// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class ok2 {
    public ok2.A a;
    public static class A {
        public void b(qt a0) {
        }
    }
}
