/*
 * Supplier that passes its fixed argument to ValueTable.access$500 on each get call and returns
 * the result.
 */
package okhttp3.internal;

public final class IntProvider implements ValueSupplier {
    public final int argument;

    public IntProvider(int argument) {
        this.argument = argument;
    }

    @Override
    public final Object get() {
        return ValueTable.access$500(this.argument);
    }
}
