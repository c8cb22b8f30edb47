// Stand-in for the play-services-measurement piece: the activity lifecycle listener of a measurement client.
package okhttp3.internal;

public class ActivityLifecycleListener {
    final MeasurementClient owner;

    ActivityLifecycleListener(MeasurementClient owner) {
        this.owner = owner;
    }
}
