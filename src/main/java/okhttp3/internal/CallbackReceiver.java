/*
 * Routes every received broadcast to ReceiverHost.handleBroadcast for its owner; the Context and
 * Intent are not inspected, so any matching broadcast triggers the same handling.
 */
package okhttp3.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CallbackReceiver extends BroadcastReceiver {
    final ReceiverHost owner;

    CallbackReceiver(ReceiverHost host) {
        this.owner = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ReceiverHost.handleBroadcast(this.owner);
    }
}
