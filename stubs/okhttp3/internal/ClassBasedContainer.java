// Stand-in for kotlin.jvm.internal.ClassBasedDeclarationContainer (ClassReference implements it).
package okhttp3.internal;

public interface ClassBasedContainer {
    Class<?> getJavaClass();
}
