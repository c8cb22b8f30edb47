// Stand-in for the Glide-like image library piece: base holder of a drawable (KkPresenter extends it).
package okhttp3.internal;

public abstract class DrawableHolder<T> {
    protected final T drawable;

    public DrawableHolder(T drawable) {
        this.drawable = drawable;
    }

    public abstract void release();

    public abstract void prepareDraw();

    public abstract int getItemCount();

    public abstract Class<T> getItemClass();
}
