// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ReflectedSignalTask {
    public ReflectedSignalTask.Method method;
    public ReflectedSignalTask.SignalBuilder signalBuilder;

    public ReflectedSignalTask(SignalContext a0, String a1, String a2, com.google.android.gms.internal.ads.q1 a3, int a4, int a5) {
    }

    protected void collect() {
    }

    public static class Method {
        public Object invoke(Object a0, Object[] a1) {
            return null;
        }
    }

    public static class SignalBuilder {
        public void setIdentifier(Long a0) {
        }
    }
}
