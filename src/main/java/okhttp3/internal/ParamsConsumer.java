/*
 * Each object passed to a is cast to v92 and given the stored key and value through i.
 */
package okhttp3.internal;

public final class ParamsConsumer implements kv3 {

    public final String key;
    public final String value;

    public ParamsConsumer(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override public final void a(Object obj) {
        ((v92) obj).i(key, value);
    }
}
