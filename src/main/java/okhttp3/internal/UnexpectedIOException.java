package okhttp3.internal;

import java.io.IOException;

/**
 Тот же самый {@link java.io.IOException}, но в качестве причины
 записывается {@link Throwable} переданное в конструктор. При этом в само сообщение
 записывается информация об этом Throwable'е (а именно - класс и сообщение).
 */
public final class UnexpectedIOException extends IOException {

    /**
     * original must be non-null. A cause without a message yields "Unexpected
     * IllegalStateException: null".
     */
    public UnexpectedIOException(Throwable original) {
        super("Unexpected " + original.getClass().getSimpleName() + ": " + original.getMessage(),
                original);
    }
}
