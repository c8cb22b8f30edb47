// Stand-in for the play-services-basement IObjectWrapper under the name MeasurementProxy uses.
package okhttp3.internal;

public interface WrappedObject extends ObjectWrapper {
}
