// Stand-in for the play-services-basement remote certificates API.
package okhttp3.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public interface IGoogleCertificatesApi extends IInterface {
    zzq getCertificateInfo(zzn request) throws RemoteException;

    boolean verifyCertificate(zzs certificate, ObjectWrapper objectWrapper) throws RemoteException;

    boolean isGoogleSigned() throws RemoteException;
}
