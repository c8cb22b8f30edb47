/*
 * Handles a message aimed at a tg ad view. It first calls zza on whatever P returns when that is
 * non-null. It then calls z on the overlay from U, or on the one from X when U gives null, and
 * logs the message below when neither exists.
 */
package okhttp3.internal;

import java.util.Map;

final class CloseOverlayHandler implements fw2 {
	@Override
	public final void a(Object obj, Map map) {
		com.google.android.gms.internal.ads.tg adView = (com.google.android.gms.internal.ads.tg) obj;
		if (adView.P() != null) {
			adView.P().zza();
		}
		ov5 overlay = adView.U();
		if (overlay != null) {
			overlay.z();
		} else {
			ov5 fallbackOverlay = adView.X();
			if (fallbackOverlay != null) {
				fallbackOverlay.z();
			} else {
				q93.g("A GMSG tried to close something that wasn't an overlay.");
			}
		}
	}
}
