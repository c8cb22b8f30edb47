// Stand-in for the play-services-base marker type passed last to the EmptyOptions constructor.
package okhttp3.internal;

public class OptionsMarker {
}
