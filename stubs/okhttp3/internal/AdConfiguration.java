// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdConfiguration extends AdLoadListener {
    public Object adSizes;
    public Object hasCustomClose;
    public HtmlSource htmlSource;
    public Object isFluid;
    public Object layoutMode;
}
