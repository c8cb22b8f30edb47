/*
 * Deprecated read-only interface exposing a level, non-null tags and location, a ready flag, and
 * deprecated legacy count, enabled and date accessors.
 */
package okhttp3.internal;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface DeprecatedLocationInfo {

    int getLevel();

    @RecentlyNonNull Set<String> getTags();

   @RecentlyNonNull  Location getLocation();

    @Deprecated
    int getLegacyCount();

    @Deprecated
    boolean isLegacyEnabled();

    @Deprecated
    @RecentlyNonNull Date getLegacyDate();

    boolean isReady();

}
