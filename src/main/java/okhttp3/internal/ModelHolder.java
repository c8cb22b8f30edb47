/*
 * Carries one SourceModel, fixed at construction in a public final field.
 */
package okhttp3.internal;

public final class ModelHolder {
    public final SourceModel source;

    public ModelHolder(SourceModel source) {
        this.source = source;
    }
}
