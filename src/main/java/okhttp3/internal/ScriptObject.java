/*
 * Script-language object backed by a HashMap of named properties. Reading a missing name gives
 * UNDEFINED, setting a name to null removes it, and equality, hashing and copying all follow the
 * map's contents. As a value it is always truthy, converts to the string "[object Object]" and
 * converts to the number NaN.
 */
package okhttp3.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScriptObject implements ScriptValue, PropertyHolder {
    final Map<String, ScriptValue> values = new HashMap<>();

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final ScriptValue getProperty(String str) {
        Map<String, ScriptValue> map = this.values;
        // setProperty never stores null, so containsKey is what separates a missing name from a
        // present one.
        return map.containsKey(str) ? map.get(str) : ScriptValue.UNDEFINED;
    }

    @Override
    public final void setProperty(String str, ScriptValue scriptValue) {
        if (scriptValue == null) {
            this.values.remove(str);
        } else {
            this.values.put(str, scriptValue);
        }
    }

    @Override
    public ScriptValue invoke(String str, ScriptContext context, List<ScriptValue> list) {
        // Only "toString" is answered here, with this object's map rendering; every other name
        // goes to ObjectMethods.call, with the name wrapped as a StringValue.
        if ("toString".equals(str)) {
            return new StringValue(toString());
        }
        return ObjectMethods.call(this, new StringValue(str), context, list);
    }

    @Override
    public final boolean hasProperty(String str) {
        return this.values.containsKey(str);
    }

    public final List<String> keys() {
        return new ArrayList<>(this.values.keySet());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScriptObject) {
            // Two distinct objects with equal property maps are equal, and hashCode uses the same
            // map so the two stay consistent. Changing a property therefore changes the hash of an
            // object already held in a hash-based collection.
            return this.values.equals(((ScriptObject) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final Iterator<ScriptValue> keyIterator() {
        return ObjectMethods.keyIterator(this.values);
    }

    @Override
    public final Double asNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        Map<String, ScriptValue> map = this.values;
        if (!map.isEmpty()) {
            for (String str : map.keySet()) {
                sb.append(String.format("%s: %s,", str, map.get(str)));
            }
            // Each entry is written as "key: value," and the trailing comma is then removed. For
            // keys a and b the text is {a: A,b: B}, where A and B are the values' own toString
            // forms, in HashMap order. An empty map gives "{}".
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final ScriptValue copy() {
        ScriptObject scriptObject = new ScriptObject();
        for (Map.Entry<String, ScriptValue> entry : this.values.entrySet()) {
            // property holders are shared rather than deep-copied
            if (entry.getValue() instanceof PropertyHolder) {
                scriptObject.values.put(entry.getKey(), entry.getValue());
            } else {
                scriptObject.values.put(entry.getKey(), entry.getValue().copy());
            }
        }
        return scriptObject;
    }
}
