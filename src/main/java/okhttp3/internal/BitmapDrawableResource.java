/*
 * Adapts a Bitmap resource into a BitmapDrawable resource. Size, recycling and initialization are
 * forwarded to the wrapped resource, while get builds a new BitmapDrawable around the wrapped
 * bitmap with the stored Resources. Instances come only from wrap, since the constructor is
 * private.
 */
package okhttp3.internal;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    private final Resources resources;
    private final Resource<Bitmap> bitmapResource;

    private BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = ArrayCopier.requireNonNull(resources);
        this.bitmapResource = ArrayCopier.requireNonNull(bitmapResource);
    }

    public static Resource<BitmapDrawable> wrap(Resources resources, Resource<Bitmap> bitmapResource) {
        // A null bitmap resource yields null instead of a wrapper.
        if (bitmapResource == null) return null;
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }

    @Override
    public void initialize() {
        Resource<Bitmap> bitmapResource = this.bitmapResource;
        // Initialization is forwarded only when the wrapped resource also implements
        // Initializable; otherwise the call does nothing.
        if (bitmapResource instanceof Initializable) ((Initializable) bitmapResource).initialize();
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Each call allocates a new drawable, so two calls never return the same object.
        return new BitmapDrawable(resources, bitmapResource.get());
    }
}
