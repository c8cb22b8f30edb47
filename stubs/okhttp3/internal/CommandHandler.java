// Stand-in for the play-services-measurement script-engine piece: runs a named command.
package okhttp3.internal;

import java.util.List;

public abstract class CommandHandler {
    public abstract ScriptValue evaluate(String name, ScriptScope scope, List<ScriptValue> args);
}
