// Stand-in for the play-services-base ConnectionTelemetryConfiguration.
package com.google.android.gms.common.internal;

/**
 * Unlike the library class, this stub is not Parcelable and has no getters, so its values are only
 * stored.
 */
public class ConnectionTelemetryConfiguration {
    private final RootTelemetryConfiguration rootTelemetryConfiguration;
    private final boolean methodInvocationTelemetryEnabled;
    private final boolean methodTimingTelemetryEnabled;
    private final int[] methodInvocationMethodKeyAllowlist;
    private final int maxMethodInvocationsLogged;
    private final int[] methodInvocationMethodKeyDisallowlist;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration rootTelemetryConfiguration, boolean methodInvocationTelemetryEnabled,
            boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist, int maxMethodInvocationsLogged,
            int[] methodInvocationMethodKeyDisallowlist) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }
}
