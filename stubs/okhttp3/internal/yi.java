// Stand-in for the R8-renamed androidx.sqlite piece: the framework program wrapper that queries bind to.
package okhttp3.internal;

import android.database.sqlite.SQLiteProgram;

class yi {
    private final SQLiteProgram program;

    yi(SQLiteProgram program) {
        this.program = program;
    }
}
