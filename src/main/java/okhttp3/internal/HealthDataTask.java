/*
 * Client task that logs health data through the client's service. execute passes client.service to
 * g.i, casts the result to MeasurementLogger and calls logHealthData with the constant 5, the
 * event name, the wrapped argument and two wrapped nulls.
 */
package okhttp3.internal;

final class HealthDataTask extends ClientTask {
	final MeasurementClient client;
	final String event;
	final Object arg;

	HealthDataTask(MeasurementClient client, boolean b, int i, String event, Object arg, Object o, Object o1) {
		super(client, false);
		this.client = client;
		this.event = event;
		this.arg = arg;
	}

	@Override
	final void execute() {
		((MeasurementLogger) com.google.android.gms.common.internal.g.i(client.service)).logHealthData(5, event, ObjectWrapperUtils.wrap(arg), ObjectWrapperUtils.wrap(null), ObjectWrapperUtils.wrap(null));
	}
}
