// Stand-in for the play-services-measurement piece: the client that holds the measurement service (none is bound here).
package okhttp3.internal;

public class MeasurementClient {
    Object measurementService;
    Object service;
}
