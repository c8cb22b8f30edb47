/*
 * AudioTrack stream callback tied to an owner xx5; the sink argument is not stored. On data
 * requests and on teardown alike, it first passes jn.f the check that the track is the one yx5.Q
 * returns for the owner's c. It then calls z on the yx5.s result when that is non-null and yx5.t
 * is true.
 */
package okhttp3.internal;

import android.media.AudioTrack;

final class StreamCallback extends AudioTrack.StreamEventCallback {
    final xx5 owner;

    StreamCallback(xx5 owner, yx5 sink) {
        this.owner = owner;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        com.google.android.gms.internal.ads.jn.f(audioTrack == yx5.Q(this.owner.c));
        // The result of yx5.s is checked for null before z is called on it, so a missing listener
        // is skipped.
        if (yx5.s(this.owner.c) != null && yx5.t(this.owner.c)) {
            yx5.s(this.owner.c).z();
        }
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        com.google.android.gms.internal.ads.jn.f(audioTrack == yx5.Q(this.owner.c));
        if (yx5.s(this.owner.c) != null && yx5.t(this.owner.c)) {
            yx5.s(this.owner.c).z();
        }
    }
}
