package okhttp3.internal;

/**
 * Created once when FilmixRequests loads; the code gives it nothing else to do.
 */
final class Initializer {
}
