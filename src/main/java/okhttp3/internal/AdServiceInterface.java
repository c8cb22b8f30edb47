/*
 * Binder interface type that adds no members beyond IInterface.
 */
package okhttp3.internal;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
