// Stand-in for the play-services-measurement script-engine piece: a value with named properties.
package okhttp3.internal;

public interface PropertyHolder {
    ScriptValue getProperty(String name);

    void setProperty(String name, ScriptValue value);

    boolean hasProperty(String name);
}
