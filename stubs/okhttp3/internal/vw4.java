// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class vw4 implements java.util.concurrent.Callable<xw4> {
    public vw4(SupplierWithContext a0) {
    }

    public xw4 call() throws Exception {
        return null;
    }
}
