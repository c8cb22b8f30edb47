// Stand-in for the play-services-measurement piece: the engagement flags interface.
package okhttp3.internal;

public interface EngagementFlags {
    boolean isEnabled();
}
