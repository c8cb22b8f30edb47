/*
 * Registers consent flags through BooleanFlag2, and only the DSID flag is kept in a field.
 */
package okhttp3.internal;

public final class AdsFlags {
    public static final Flag<Boolean> dsidEnabledFlag = BooleanFlag2.createBooleanFlag("gads:consent:gmscore:dsid:enabled", true);

    static {
        // The flags built in this block are not stored anywhere; only their construction runs when
        // the class loads.
        BooleanFlag2.createBooleanFlag("gads:consent:gmscore:lat:enabled", true);
        new BooleanFlag2<String>("gads:consent:gmscore:backend_url", "https://adservice.google.com/getconfig/pubvendors", 4);
        new BooleanFlag2<Long>("gads:consent:gmscore:time_out", 10000L, 2);
        BooleanFlag2.createBooleanFlag("gads:consent:gmscore:enabled", true);
    }

}
