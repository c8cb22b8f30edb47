// Stand-in for the R8-renamed androidx.sqlite piece: SupportSQLiteQuery (SQL text c, argument binding f).
package okhttp3.internal;

public interface vl0 {
    String c();

    void f(yi program);
}
