/*
 * Abstract base whose initialize(Context, vk, f60) does nothing unless a subclass overrides it.
 */
package okhttp3.internal;

import android.content.Context;

public abstract class BaseInitializer {

	public void initialize(Context context, vk glide, f60 registry) {

	}
}
