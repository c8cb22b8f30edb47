// Stand-in for the play-services-measurement script-engine piece: a callable value.
package okhttp3.internal;

import java.util.List;

public interface ScriptFunction extends ScriptValue {
    ScriptValue call(ScriptScope scope, List<ScriptValue> args);
}
