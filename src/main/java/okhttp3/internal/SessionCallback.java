/*
 * Success callback that takes the async result as a JsEngine, logs, and stores a new session from
 * it in the holder; a result of any other type throws ClassCastException.
 */
package okhttp3.internal;

final class SessionCallback implements SuccessCallback {
    final SessionHolder sessionHolder;

    SessionCallback(JsEngineSessionManager manager, SessionHolder holder) {
        this.sessionHolder = holder;
    }

    @Override
    public final void onSuccess(Object obj) {
        JsEngine engine = (JsEngine) obj;
        AdsLogger.debug("Getting a new session for JS Engine.");
        this.sessionHolder.setSession(engine.newSession());
    }
}
