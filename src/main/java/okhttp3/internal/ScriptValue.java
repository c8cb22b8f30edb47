/*
 * Common interface for script values: conversions to Boolean, String and Double, copying, key
 * iteration, and invoking a named method with a context and an argument list. The constants are
 * shared singletons for the literal values and for the break, continue and return control signals.
 */
package okhttp3.internal;

import java.util.Iterator;
import java.util.List;

public interface ScriptValue {
    public static final ScriptValue BREAK = new ControlSignal("break");
    public static final ScriptValue CONTINUE = new ControlSignal("continue");
    public static final ScriptValue EMPTY_STRING = new StringValue("");
    public static final ScriptValue FALSE = new BooleanValue(Boolean.FALSE);
    public static final ScriptValue NULL = new NullValue();
    public static final ScriptValue RETURN = new ControlSignal("return");
    public static final ScriptValue TRUE = new BooleanValue(Boolean.TRUE);
    public static final ScriptValue UNDEFINED = new UndefinedValue();

    Boolean asBoolean();

    String asString();

    ScriptValue copy();

    Double asNumber();

    Iterator<ScriptValue> keyIterator();

    ScriptValue invoke(String str, ScriptContext context, List<ScriptValue> list);
}
