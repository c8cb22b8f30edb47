// Stand-in for the R8-renamed androidx.sqlite piece: SupportSQLiteDatabase.
package okhttp3.internal;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;
import java.util.List;

public interface sl0 {
    void J(String sql);

    void c0(String sql, Object[] bindArgs);

    wl0 O(String sql);

    Cursor g0(String sql);

    Cursor W(vl0 query);

    Cursor a0(vl0 query, CancellationSignal cancellationSignal);

    void F();

    void b0();

    void m0();

    String w0();

    List<Pair<String, String>> I();

    boolean isOpen();

    void close();

    boolean y0();
}
