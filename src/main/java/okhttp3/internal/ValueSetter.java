/*
 * Integer list type that adds withValue, which takes an int and returns a ValueSetter.
 */
package okhttp3.internal;

public interface ValueSetter extends ValueList<Integer> {

    ValueSetter withValue(int i);
}
