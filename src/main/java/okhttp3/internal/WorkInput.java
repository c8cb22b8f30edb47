/*
 * Pairs a name with an androidx.work.c data object in two public final fields.
 */
package okhttp3.internal;

public class WorkInput {
    public final String name;
    public final androidx.work.c data;

    public WorkInput(String name, androidx.work.c data) {
        this.name = name;
        this.data = data;
    }
}
