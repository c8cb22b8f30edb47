// Stand-in for the R8-renamed androidx.core WindowInsetsCompat.
package okhttp3.internal;

public class ba {
}
