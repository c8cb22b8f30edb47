// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.ads.mediation;

public interface a {
}
