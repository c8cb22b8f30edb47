/*
 * A static block runs once when the class loads and passes three flag names with defaults, built
 * on the measurement URI, to i2 calls. It keeps only the result for the redundant engagement
 * removal name. isEnabled reads that kept value through e() on every call.
 */
package okhttp3.internal;

public final class MeasurementFlags implements EngagementFlags {
    public static final com.google.android.gms.internal.measurement.k2<Boolean> redundantRemovalFlag;

    static {
        com.google.android.gms.internal.measurement.i2 i2Var = new com.google.android.gms.internal.measurement.i2(MeasurementUriProvider.getMeasurementUri("com.google.android.gms.measurement"));
        i2Var.b("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        redundantRemovalFlag = i2Var.b("measurement.collection.redundant_engagement_removal_enabled", false);
        i2Var.a("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return redundantRemovalFlag.e().booleanValue();
    }
}
