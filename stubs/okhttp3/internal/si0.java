// Stand-in for the R8-renamed androidx.sqlite piece: SimpleSQLiteQuery (SQL without arguments).
package okhttp3.internal;

public final class si0 implements vl0 {
    private final String sql;

    public si0(String sql) {
        this.sql = sql;
    }

    @Override
    public String c() {
        return sql;
    }

    /** A plain SQL string has no arguments to bind. */
    @Override
    public void f(yi program) {
    }
}
