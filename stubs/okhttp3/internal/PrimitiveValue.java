// Shared base of the play-services-measurement script-engine piece primitive values below (StringValue, BooleanValue, NullValue, UndefinedValue, ControlSignal).
package okhttp3.internal;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

abstract class PrimitiveValue implements ScriptValue {
    /** Primitive values are immutable, so a copy is the value itself. */
    @Override
    public ScriptValue copy() {
        return this;
    }

    @Override
    public Iterator<ScriptValue> keyIterator() {
        return Collections.emptyIterator();
    }

    @Override
    public ScriptValue invoke(String name, ScriptContext context, List<ScriptValue> args) {
        if ("toString".equals(name)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(asString() + "." + name + " is not a function");
    }
}
