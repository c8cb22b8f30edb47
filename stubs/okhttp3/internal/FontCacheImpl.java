// Stand-in for the library font cache held by FontCacheHolder.
package okhttp3.internal;

final class FontCacheImpl {
}
