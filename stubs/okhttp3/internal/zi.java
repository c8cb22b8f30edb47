// Stand-in for the R8-renamed androidx.sqlite piece: the framework statement wrapper.
package okhttp3.internal;

import android.database.sqlite.SQLiteStatement;

class zi implements wl0 {
    private final SQLiteStatement statement;

    zi(SQLiteStatement statement) {
        this.statement = statement;
    }
}
