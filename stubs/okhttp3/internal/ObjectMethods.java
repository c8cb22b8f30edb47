// Stand-in for the play-services-measurement script-engine piece: the built-in methods and key iteration of script objects.
package okhttp3.internal;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ObjectMethods {
    /** Only toString is built in (ScriptObject answers it itself); any other method is unknown. */
    static ScriptValue call(ScriptValue target, StringValue name, ScriptContext context, List<ScriptValue> args) {
        throw new IllegalArgumentException("Object has no function " + name.asString());
    }

    static Iterator<ScriptValue> keyIterator(Map<String, ScriptValue> values) {
        Iterator<String> keys = values.keySet().iterator();
        return new Iterator<ScriptValue>() {
            @Override
            public boolean hasNext() {
                return keys.hasNext();
            }

            @Override
            public ScriptValue next() {
                return new StringValue(keys.next());
            }
        };
    }
}
