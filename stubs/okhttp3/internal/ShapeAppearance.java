// Stand-in for the Material shape appearance model.
package okhttp3.internal;

public class ShapeAppearance {
}
