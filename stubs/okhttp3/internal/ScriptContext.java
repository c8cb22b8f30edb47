// Stand-in for the play-services-measurement script-engine piece: the context a value method runs in.
package okhttp3.internal;

public class ScriptContext {
}
