// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class kw {
    public kw() {
    }

    public android.graphics.drawable.Drawable a() {
        return null;
    }

    public double b() {
        return 0;
    }

    public android.net.Uri c() {
        return null;
    }

    public int d() {
        return 0;
    }

    public int e() {
        return 0;
    }
}
