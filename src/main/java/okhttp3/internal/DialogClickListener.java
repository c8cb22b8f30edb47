/*
 * Handles a click on any dialog button the same way, because which is ignored. The handler always
 * gets the event name, and an analytics event is logged only when a placement exists. The optional
 * completion callback runs last.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Слушатель нажатий на кнопки диалогового окна для сбора аналитики.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final DialogEventHandler handler;

    public final String eventName;

    public final AdPlacement placement;

    public final Activity activity;

    public final AdSession session;

    public final CompletionCallback completionCallback;

    public DialogClickListener(DialogEventHandler handler,
                               String eventName,
                               AdPlacement placement,
                               Activity activity,
                               AdSession session,
                               CompletionCallback completionCallback) {

        this.handler = handler;
        this.eventName = eventName;
        this.placement = placement;
        this.activity = activity;
        this.session = session;
        this.completionCallback = completionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        DialogEventHandler handler = this.handler;
        String eventName = this.eventName;
        AdPlacement placement = this.placement;
        Activity activity = this.activity;
        AdSession session = this.session;
        CompletionCallback completionCallback = this.completionCallback;

        // Runs before logging and completion, so the handler sees the event even when placement
        // and callback are both null.
        handler.handle(eventName);
        if (placement != null) {

            Map<String, String> params = new HashMap<>();
            // Every click is logged as a dismiss action whichever button was pressed, so positive
            // and negative buttons are not told apart in analytics.
            params.put("dialog_action", "dismiss");
            DialogAnalytics.logEvent(activity, placement, session, handler, eventName, "dialog_click", params);
        }

        // A null callback is skipped, so the listener also serves dialogs that need no follow-up.
        if (completionCallback != null) {
            completionCallback.onComplete();
        }
    }
}
