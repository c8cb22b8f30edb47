// Stand-in for the play-services-measurement piece: the service that logs health data.
package okhttp3.internal;

public interface MeasurementLogger {
    void logHealthData(int level, String event, ObjectWrapper arg, ObjectWrapper arg2, ObjectWrapper arg3);
}
