// Stand-in for the androidx.core font-request piece: receives a font result.
package okhttp3.internal;

public interface TypefaceCallback {
    void onResult(Object fontResult);
}
