// Stand-in for the unidentified library base class of DefaultVariant.
package okhttp3.internal;

public class BaseVariant {
}
