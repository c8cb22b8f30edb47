// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class y23 {
    public y23.A a;
    public static class A {
        public void c(android.widget.ImageView.ScaleType a0) {
        }
    }
}
