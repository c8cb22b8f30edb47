package okhttp3.internal;

/**
 * Each flag is created once, when the class loads.
 */
public final class VideoFlags {

    /**
     * Whether video metric reporting is enabled.
     */
    public static final xq2<Boolean> metricReportingEnabled = xq2.d("gads:video:metric_reporting_enabled", false);

}
