/*
 * Server side of a binder interface for media content: it reads each incoming transaction code,
 * calls the matching abstract method, and writes the result to the reply parcel. Codes 2 to 9 are
 * handled and return true; any other code returns false.
 */
package okhttp3.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class MediaContentStub extends BinderStubBase implements RemoteMediaContent {
    public MediaContentStub() {
        // The descriptor string given to the base class names the binder interface this stub
        // answers to.
        super("com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        MediaContentChangedListener listener = null;
        // Each branch calls the implementation first, then writes writeNoException before any
        // payload, so the caller reads a status and then the value in that order.
        if (code == 2) {
            float aspectRatio = getAspectRatio();
            reply.writeNoException();
            reply.writeFloat(aspectRatio);
        } else if (code == 3) {
            // The incoming binder is turned into an object wrapper by asInterface before
            // setMediaObject sees it.
            setMediaObject(RemoteObjectWrapper.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
        } else if (code == 4) {
            RemoteObjectWrapper mediaObject = getMediaObject();
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, mediaObject);
        } else if (code == 5) {
            float duration = getDuration();
            reply.writeNoException();
            reply.writeFloat(duration);
        } else if (code == 6) {
            float currentTime = getCurrentTime();
            reply.writeNoException();
            reply.writeFloat(currentTime);
        } else if (code == 7) {
            RemoteVideoController videoController = getVideoController();
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, videoController);
        } else if (code == 8) {
            boolean hasVideo = hasVideoContent();
            reply.writeNoException();
            ParcelHelper.writeBoolean(reply, hasVideo);
        } else if (code != 9) {
            return false;
        } else {
            IBinder binder = data.readStrongBinder();
            // A null binder leaves listener null and it is passed on as null. If the binder lives
            // in this process, queryLocalInterface returns the local object and it is used
            // directly; otherwise a MediaContentChangedListener wraps the remote binder.
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
                if (localInterface instanceof MediaContentChangedListener) {
                    listener = (MediaContentChangedListener) localInterface;
                } else {
                    listener = new MediaContentChangedListener(binder);
                }
            }
            setOnMediaContentChangedListener(listener);
            reply.writeNoException();
        }
        return true;
    }
}
