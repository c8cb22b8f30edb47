/*
 * Deferred remote call: it keeps a callback, key and value, and execute casts the given object to
 * RemoteService and calls setUp with those three, so any other object type throws
 * ClassCastException.
 */
package okhttp3.internal;

public final class SetupCall implements RemoteCall {
    public final RemoteCallback target;
    public final String key;
    public final String value;

    public SetupCall(RemoteCallback target, String key, String value) {
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void execute(Object obj) {
        RemoteCallback callback = this.target;
        String str = this.key;
        String str2 = this.value;
        ((RemoteService) obj).setUp(callback, str, str2);
    }
}
