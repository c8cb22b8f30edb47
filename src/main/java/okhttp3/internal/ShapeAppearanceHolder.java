/*
 * Declares a single setter that applies a ShapeAppearance to whatever implements it.
 */
package okhttp3.internal;

public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(ShapeAppearance shapeAppearance);
}
