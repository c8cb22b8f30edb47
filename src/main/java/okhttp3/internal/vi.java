/*
 * Adapts an Android SQLiteDatabase to sl0, forwarding each call to the wrapped database. Queries
 * given as vl0 run through a cursor factory that passes the compiled SQLiteQuery, wrapped in yi,
 * to query.f before the SQLiteCursor is built. A plain SQL string goes to g0, which wraps it in
 * si0 first. Transactions keep the platform order: F begins, b0 marks success, m0 ends.
 */
package okhttp3.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;

class vi implements sl0 {

  /**
   * Passed as selection arguments, so the platform binds no arguments of its own before the
   * factory runs.
   */
  private static final String[] c = new String[0];
  private final SQLiteDatabase b;

  vi(SQLiteDatabase database) {
    this.b = database;
  }

  @Override
  public void J(String sql) {
    b.execSQL(sql);
  }

  @Override
  public void c0(String sql, Object[] bindArgs) {
    b.execSQL(sql, bindArgs);
  }

  @Override
  public wl0 O(String sql) {
    return new zi(b.compileStatement(sql));
  }

  @Override
  public Cursor g0(String sql) {
    return W(new si0(sql));
  }

  @Override
  public Cursor W(vl0 query) {
    return b.rawQueryWithFactory(
        new SQLiteDatabase.CursorFactory() {
          @Override
          public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table,
                                  SQLiteQuery sqLiteQuery) {
            // The factory runs once the statement is compiled and before any row is read, so this
            // is where query.f sees the live SQLiteQuery.
            query.f(new yi(sqLiteQuery));
            return new SQLiteCursor(driver, table, sqLiteQuery);
          }
        }, query.c(), c, null
    );
  }

  @Override
  public Cursor a0(vl0 query, CancellationSignal cancellationSignal) {
    return b.rawQueryWithFactory(
            new SQLiteDatabase.CursorFactory() {
              @Override
              public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver
                      masterQuery, String editTable,
                                      SQLiteQuery query1) {
                query.f(new yi(query1));
                return new SQLiteCursor(masterQuery, editTable, query1);
              }
            },
            query.c(),
            c,
            null,
            cancellationSignal
    );
  }

  @Override
  public void F() {
    // Platform transactions may nest. Pair each F with an m0; changes are kept only if b0 came
    // before m0.
    b.beginTransaction();
  }

  @Override
  public void b0() {
    b.setTransactionSuccessful();
  }

  @Override
  public void m0() {
    b.endTransaction();
  }

  @Override
  public String w0() {
    return b.getPath();
  }

  @Override
  public List<Pair<String, String>> I() {
    return b.getAttachedDbs();
  }

  @Override
  public boolean isOpen() {
    return b.isOpen();
  }

  @Override
  public void close() {
    b.close();
  }

  @Override
  public boolean y0() {
    return b.inTransaction();
  }

  /**
   * Whether this wrapper delegates to the given database.
   */
  boolean c(SQLiteDatabase db) {
    // Compares references: true only for the exact instance wrapped, not for another handle to the
    // same file.
    return b == db;
  }

}
