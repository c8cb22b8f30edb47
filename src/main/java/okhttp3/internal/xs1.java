/*
 * Forwards exceptions to reporters. a passes the exception to reporter.c. b and c delegate to e
 * and d, which take no action.
 */
package okhttp3.internal;

/**
 * Exception reporting helpers.
 */
public final class xs1 {
	static {
		com.yandex.mobile.ads.impl.xs0 instance =
				com.yandex.mobile.ads.impl.xs0.a;
	}

	public static void a(com.yandex.mobile.ads.impl.xs0 reporter, Exception e, String tag) {
		reporter.c(e);
	}

	public static void b(Exception e) {
		e(e);
	}

	public static void c(Exception e) {
		d(e);
	}

	public static void d(Exception e) {}
	public static void e(Exception e) {}
}
