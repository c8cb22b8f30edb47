/*
 * Immutable four-field value compared field by field, with DEFAULT holding zero sizes and a scale
 * of 1.
 */
package okhttp3.internal;

public final class ViewportSize {
    public static final ViewportSize DEFAULT = new ViewportSize(0, 0, 0, 1);
    public final int width;
    public final int height;
    public final int depth;
    public final float scale;

    // Makes the support class initialize together with this one
    static {
        ViewportSizeSupport shared = ViewportSizeSupport.shared;
    }

    public ViewportSize(int width, int height, int depth, float scale) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        } else if (otherObj instanceof ViewportSize) {
            ViewportSize other = (ViewportSize) otherObj;
            // scale is compared with ==, so exact float equality is required.
            return this.width == other.width && this.height == other.height && this.depth == other.depth && this.scale == other.scale;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: (1, 2, 3, 1.0f) gives 218, then 6760, then 209563, then 209563*31 plus
        // 0x3F800000, which is 1071849669.
        int hash = 7;
        hash = hash * 31 + this.width;
        hash = hash * 31 + this.height;
        hash = hash * 31 + this.depth;
        hash = hash * 31 + Float.floatToRawIntBits(this.scale);
        return hash;
    }

}
