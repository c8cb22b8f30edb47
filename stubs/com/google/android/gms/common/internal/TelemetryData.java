// Stand-in for the play-services-base TelemetryData (a version and its method invocations).
package com.google.android.gms.common.internal;

import java.util.List;

public class TelemetryData {
    private final int version;
    private final List<MethodInvocation> methodInvocations;

    public TelemetryData(int version, List<MethodInvocation> methodInvocations) {
        this.version = version;
        this.methodInvocations = methodInvocations;
    }
}
