/*
 * Outcome callback for initializing the web view used to load the SDK core. A failure is reported
 * to the ads runtime, recorded on the owner under "sgf" and "sgf_reason" with the throwable's
 * message, which may be null, and logged. A success is only logged.
 */
package okhttp3.internal;

final class SignalGeneratorCallback implements FailureCallback {
    final SignalGenerator owner;

    SignalGeneratorCallback(SignalGenerator generator) {
        this.owner = generator;
    }

    @Override
    public final void onFailure(Throwable th) {
        AdsRuntime.get().reportException(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalGenerator.reportFailure(this.owner, "sgf", "sgf_reason", th.getMessage());
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
    }

    @Override
    public final void onSuccess(Object obj) {
        SdkWebView webView = (SdkWebView) obj;
        AdLog.debug("Initialized webview successfully for SDKCore.");
    }
}
