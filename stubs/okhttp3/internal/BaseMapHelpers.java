// Stand-in for the kotlin-stdlib facade base class of MapHelpers.
package okhttp3.internal;

public class BaseMapHelpers {
}
