/*
 * Server side of a binder interface for a unified native ad: each incoming transaction code maps
 * to one abstract getter, setter or action, whose result is written to the reply after
 * writeNoException. Codes 16, 20, 21, 25, 26 and 32 are tested first; the rest pass through nested
 * switches covering 2 to 15, 17 to 19, 22 to 24 and 27 to 31. Together these cover every code from
 * 2 to 32; any other code, such as 1 or 33, returns false.
 */
package okhttp3.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class UnifiedNativeAdStub extends BinderStubBase implements RemoteUnifiedNativeAd {
    public UnifiedNativeAdStub() {
        // The descriptor string given to the base class names the binder interface this stub
        // answers to.
        super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Stays null unless code 21 supplies a non-null binder.
        UnconfirmedClickListener clickListener = null;
        if (code == 16) {
            // The Bundle argument is read with readTypedObject, and the boolean result goes back
            // through ParcelHelper.writeBoolean rather than a raw Parcel call.
            boolean recorded = recordImpression(ParcelHelper.readTypedObject(data, Bundle.CREATOR));
            reply.writeNoException();
            ParcelHelper.writeBoolean(reply, recorded);
            return true;
        } else if (code == 20) {
            Bundle extras = getExtras();
            reply.writeNoException();
            // The Bundle is written as a typed object, so the caller must read it back with the
            // matching typed read.
            ParcelHelper.writeTypedObject(reply, extras);
            return true;
        } else if (code == 21) {
            IBinder binder = data.readStrongBinder();
            // A null binder leaves clickListener null. If the binder lives in this process,
            // queryLocalInterface returns the local object and it is used directly; otherwise
            // UnconfirmedClickListenerProxy wraps the remote binder.
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
                if (localInterface instanceof UnconfirmedClickListener) {
                    clickListener = (UnconfirmedClickListener) localInterface;
                } else {
                    clickListener = new UnconfirmedClickListenerProxy(binder);
                }
            }
            setUnconfirmedClickListener(clickListener);
            reply.writeNoException();
            return true;
        } else if (code == 32) {
            // Codes 32, 25 and 26 each convert the binder with that listener type's own fromBinder
            // helper instead of the inline lookup used for code 21.
            setPaidEventListener(PaidEventListener.fromBinder(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        } else if (code == 25) {
            setMuteThisAdListener(MuteThisAdListener.fromBinder(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        } else if (code == 26) {
            setMuteReasonListener(MuteReasonListener.fromBinder(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        } else {
            // Each default branch falls into the next switch, so a code may pass through up to
            // four switches before it is matched or returns false.
            switch (code) {
                case 2:
                    String headline = getHeadline();
                    reply.writeNoException();
                    // String getters (codes 2, 4, 6, 7, 9, 10 and 12) write with writeString, so a
                    // null value goes to the caller as a null string.
                    reply.writeString(headline);
                    return true;
                case 3:
                    List images = getImages();
                    reply.writeNoException();
                    // Parcel.writeList writes each element with its generic value encoding, so
                    // every element must be a type Parcel can write; the same holds for the mute
                    // reasons under code 23.
                    reply.writeList(images);
                    return true;
                case 4:
                    String body = getBody();
                    reply.writeNoException();
                    reply.writeString(body);
                    return true;
                case 5:
                    NativeAdSource icon = getIcon();
                    reply.writeNoException();
                    // Interface results (codes 5, 11, 14, 18, 19, 29 and 31) go through
                    // ParcelHelper.writeStrongInterface, which writes a binder the caller can turn
                    // back into a proxy.
                    ParcelHelper.writeStrongInterface(reply, icon);
                    return true;
                case 6:
                    String callToAction = getCallToAction();
                    reply.writeNoException();
                    reply.writeString(callToAction);
                    return true;
                case 7:
                    String advertiser = getAdvertiser();
                    reply.writeNoException();
                    reply.writeString(advertiser);
                    return true;
                case 8:
                    double starRating = getStarRating();
                    reply.writeNoException();
                    // The star rating travels as a double, unlike the float values in the media
                    // content interface.
                    reply.writeDouble(starRating);
                    return true;
                case 9:
                    String store = getStore();
                    reply.writeNoException();
                    reply.writeString(store);
                    return true;
                case 10:
                    String price = getPrice();
                    reply.writeNoException();
                    reply.writeString(price);
                    return true;
                case 11:
                    RemoteVideoController videoController = getVideoController();
                    reply.writeNoException();
                    ParcelHelper.writeStrongInterface(reply, videoController);
                    return true;
                case 12:
                    String adapterClassName = getMediationAdapterClassName();
                    reply.writeNoException();
                    reply.writeString(adapterClassName);
                    return true;
                case 13:
                    // Actions with no result, such as destroy, reply with the no-exception status
                    // only.
                    destroy();
                    reply.writeNoException();
                    return true;
                case 14:
                    ImageData adChoicesInfo = getAdChoicesInfo();
                    reply.writeNoException();
                    ParcelHelper.writeStrongInterface(reply, adChoicesInfo);
                    return true;
                case 15:
                    // performClick and reportTouchEvent under code 17 each read one Bundle
                    // argument and reply with status only.
                    performClick(ParcelHelper.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    switch (code) {
                        case 17:
                            reportTouchEvent(ParcelHelper.readTypedObject(data, Bundle.CREATOR));
                            reply.writeNoException();
                            return true;
                        case 18:
                            RemoteObjectWrapper viewWrapper = getViewWrapper();
                            reply.writeNoException();
                            ParcelHelper.writeStrongInterface(reply, viewWrapper);
                            return true;
                        case 19:
                            RemoteObjectWrapper contentWrapper = getContentWrapper();
                            reply.writeNoException();
                            ParcelHelper.writeStrongInterface(reply, contentWrapper);
                            return true;
                        default:
                            switch (code) {
                                case 22:
                                    // Codes 22, 27 and 28 call the action and send back no
                                    // payload.
                                    cancelUnconfirmedClick();
                                    reply.writeNoException();
                                    return true;
                                case 23:
                                    List muteReasons = getMuteThisAdReasons();
                                    reply.writeNoException();
                                    reply.writeList(muteReasons);
                                    return true;
                                case 24:
                                    // Boolean flags under codes 24 and 30 use
                                    // ParcelHelper.writeBoolean, matching code 16.
                                    boolean muteEnabled = isCustomMuteThisAdEnabled();
                                    reply.writeNoException();
                                    ParcelHelper.writeBoolean(reply, muteEnabled);
                                    return true;
                                default:
                                    switch (code) {
                                        case 27:
                                            recordCustomClickGesture();
                                            reply.writeNoException();
                                            return true;
                                        case 28:
                                            cancelCustomClickGesture();
                                            reply.writeNoException();
                                            return true;
                                        case 29:
                                            RemoteMediaContent mediaContent = getMediaContent();
                                            reply.writeNoException();
                                            ParcelHelper.writeStrongInterface(reply, mediaContent);
                                            return true;
                                        case 30:
                                            boolean gestureEnabled = isCustomClickGestureEnabled();
                                            reply.writeNoException();
                                            ParcelHelper.writeBoolean(reply, gestureEnabled);
                                            return true;
                                        case 31:
                                            AdResponseDetails responseDetails = getResponseDetails();
                                            reply.writeNoException();
                                            ParcelHelper.writeStrongInterface(reply, responseDetails);
                                            return true;
                                        default:
                                            // Only codes outside 2 to 32 reach here.
                                            return false;
                                    }
                            }
                    }
            }
        }
    }
}
