/*
 * Throwable helpers. Both check their arguments for null with uo.g before use. addSuppressed hands
 * a distinct exception to q00.a.a. stackTraceToString returns the full printed stack trace as a
 * string.
 */
package okhttp3.internal;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;

class ThrowableKt {

	public static void addSuppressed(Throwable $this, Throwable exception) throws IllegalAccessException, InvocationTargetException {
		uo.g($this, "$this$addSuppressed");
		uo.g(exception, "exception");
		// Java's own addSuppressed throws IllegalArgumentException when a throwable would suppress
		// itself, so that case is skipped.
		if ($this != exception) {
			q00.a.a($this, exception);
		}
	}

	public static String stackTraceToString(Throwable $this) {
		uo.g($this, "$this$stackTraceToString");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		$this.printStackTrace(pw);
		// Flushing makes sure all printed text has reached the StringWriter before it is read.
		pw.flush();
		String trace = sw.toString();
		uo.f(trace, "sw.toString()");
		return trace;
	}

}
