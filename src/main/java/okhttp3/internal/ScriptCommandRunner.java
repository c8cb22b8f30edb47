/*
 * Runs a named command by looking it up in the scope and calling it with the argument list.
 */
package okhttp3.internal;

import java.util.List;

public final class ScriptCommandRunner extends CommandHandler {
    @Override
    public final ScriptValue evaluate(String str, ScriptScope scope, List<ScriptValue> list) {
        // A null, empty or unknown name throws here, and a name bound to anything other than a
        // ScriptFunction throws below with a different message.
        if (str == null || str.isEmpty() || !scope.has(str)) {
            throw new IllegalArgumentException(String.format("Command not found: %s", new Object[]{str}));
        }
        ScriptValue h = scope.get(str);
        if (h instanceof ScriptFunction) {
            return ((ScriptFunction) h).call(scope, list);
        }
        throw new IllegalArgumentException(String.format("Function %s is not defined", new Object[]{str}));
    }
}
