/*
 * Interface pairing b, which accepts a wt0, with a, which returns a list of strings for a name
 * pattern.
 */
package okhttp3.internal;

import java.util.List;

public interface xt0 {

    void b(wt0 value);

    List<String> a(String namePattern);
}
