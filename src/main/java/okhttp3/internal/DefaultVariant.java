/*
 * BaseVariant subclass that adds nothing and keeps all inherited behavior.
 */
package okhttp3.internal;

class DefaultVariant extends BaseVariant {

}
