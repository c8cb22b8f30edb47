/*
 * Generic subclass of gt5 adding no members; its containing type must extend dw5.
 */
package okhttp3.internal;

public final class ProtoExtension<ContainingType extends dw5, Type> extends gt5<ContainingType, Type> {
}
