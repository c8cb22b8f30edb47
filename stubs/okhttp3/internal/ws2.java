// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface ws2 {
    int A() throws android.os.RemoteException;

    fn i() throws android.os.RemoteException;

    android.net.Uri k() throws android.os.RemoteException;

    int m() throws android.os.RemoteException;

    double z() throws android.os.RemoteException;
}
