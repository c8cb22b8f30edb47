// Stand-in for an R8-renamed play-services-measurement entity message (type, name, string/number/boolean value, child entities).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class s1 {
    /** The kind of value an entity holds; ordinals 1 string, 2 number, 3 boolean, 4 list. */
    public enum a {
        UNKNOWN, STRING, NUMBER, BOOLEAN, LIST
    }

    private a type = a.UNKNOWN;
    private String name;
    private String stringValue;
    private Double numberValue;
    private Boolean booleanValue;
    private final List<s1> children = new ArrayList<>();

    public a y() {
        return type;
    }

    public String A() {
        return name;
    }

    public boolean B() {
        return stringValue != null;
    }

    public String C() {
        return stringValue;
    }

    public boolean D() {
        return booleanValue != null;
    }

    public Boolean E() {
        return booleanValue;
    }

    public boolean F() {
        return numberValue != null;
    }

    public Double G() {
        return numberValue;
    }

    public List<s1> z() {
        return children;
    }
}
