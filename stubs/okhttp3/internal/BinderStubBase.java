// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class BinderStubBase {
    public BinderStubBase(String a0) {
    }

    public BinderStubBase(Object a0) {
    }

    public boolean canClose() {
        return false;
    }

    public void cancelCustomClickGesture() {
    }

    public void cancelUnconfirmedClick() {
    }

    public void destroy() {
    }

    protected boolean dispatchTransaction(int a0, android.os.Parcel a1, android.os.Parcel a2, int a3) {
        return false;
    }

    public ImageData getAdChoicesInfo() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public float getAspectRatio() {
        return 0;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public RemoteObjectWrapper getContentWrapper() {
        return null;
    }

    public float getCurrentTime() {
        return 0;
    }

    public float getDuration() {
        return 0;
    }

    public android.os.Bundle getExtras() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public NativeAdSource getIcon() {
        return null;
    }

    public java.util.List getImages() {
        return null;
    }

    public int getIndex() {
        return 0;
    }

    public RemoteMediaContent getMediaContent() {
        return null;
    }

    public RemoteObjectWrapper getMediaObject() {
        return null;
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    public RemoteObjectHandle getMetadata() {
        return null;
    }

    public java.util.List getMuteThisAdReasons() {
        return null;
    }

    public int getPlaybackState() {
        return 0;
    }

    public String getPrice() {
        return null;
    }

    public double getRating() {
        return 0;
    }

    public AdResponseDetails getResponseDetails() {
        return null;
    }

    public double getStarRating() {
        return 0;
    }

    public String getStore() {
        return null;
    }

    public android.net.Uri getUri() {
        return null;
    }

    public RemoteVideoController getVideoController() {
        return null;
    }

    public RemoteObjectWrapper getViewWrapper() {
        return null;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public boolean isCustomClickGestureEnabled() {
        return false;
    }

    public boolean isCustomMuteThisAdEnabled() {
        return false;
    }

    public void onBackPressed() {
    }

    public void onClicked() {
    }

    public void onCreate(android.os.Bundle a0) {
    }

    public void onDestroy() {
    }

    public void onDetached() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow(com.google.android.gms.internal.ads.zzbew a0) {
    }

    public void onImpression() {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(android.os.Bundle a0) {
    }

    public void onShown() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void performClick(android.os.Bundle a0) {
    }

    public void recordCustomClickGesture() {
    }

    public boolean recordImpression(android.os.Bundle a0) {
        return false;
    }

    public void reportTouchEvent(android.os.Bundle a0) {
    }

    public void setMediaObject(Object a0) {
    }

    public void setMuteReasonListener(Object a0) {
    }

    public void setMuteThisAdListener(Object a0) {
    }

    public void setObjectWrapper(ObjectWrapper a0) {
    }

    public void setOnMediaContentChangedListener(MediaContentChangedListener a0) {
    }

    public void setPaidEventListener(Object a0) {
    }

    public void setUnconfirmedClickListener(UnconfirmedClickListener a0) {
    }
}
