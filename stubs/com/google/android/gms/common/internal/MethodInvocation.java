// Stand-in for the play-services-base MethodInvocation telemetry record; read by the first-commit MethodInvocationCreator.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

/**
 * Unlike the library class, this stub is not Parcelable and has no writeToParcel; it only keeps
 * the fields.
 */
public class MethodInvocation {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new okhttp3.internal.MethodInvocationCreator();

    private final int methodKey;
    private final int resultStatusCode;
    private final int serviceId;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final String moduleId;
    private final String callingModuleId;
    private final int callingEntryPoint;

    public MethodInvocation(int methodKey, int resultStatusCode, int serviceId, long startTimeMillis, long endTimeMillis,
            String moduleId, String callingModuleId, int callingEntryPoint) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.serviceId = serviceId;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.moduleId = moduleId;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
    }
}
