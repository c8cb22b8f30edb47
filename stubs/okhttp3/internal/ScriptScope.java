// Stand-in for the play-services-measurement script-engine piece: the name bindings of a running script.
package okhttp3.internal;

import java.util.HashMap;
import java.util.Map;

public class ScriptScope extends ScriptContext {
    private final Map<String, ScriptValue> bindings = new HashMap<>();

    public boolean has(String name) {
        return bindings.containsKey(name);
    }

    public ScriptValue get(String name) {
        return bindings.get(name);
    }
}
