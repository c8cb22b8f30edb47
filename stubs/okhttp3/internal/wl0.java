// Stand-in for the R8-renamed androidx.sqlite piece: SupportSQLiteStatement.
package okhttp3.internal;

public interface wl0 {
}
