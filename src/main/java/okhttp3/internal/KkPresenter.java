/*
 * Adapts an animated drawable to the holder contract: release stops it and then recycles it,
 * prepareDraw readies its frame bitmap, and the item count is the drawable's size.
 */
package okhttp3.internal;

public class KkPresenter extends DrawableHolder<AnimatedDrawable> {

    public KkPresenter(AnimatedDrawable model) {
        super(model);
    }

    @Override
    public void release() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void prepareDraw() {
        drawable.getFrameBitmap().prepareToDraw();
    }

    @Override
    public int getItemCount() {
        return drawable.getSize();
    }

    @Override
    public Class<AnimatedDrawable> getItemClass() {
        return AnimatedDrawable.class;
    }
}
