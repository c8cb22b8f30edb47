/*
 * Converts between Java values and fa2 values. convert wraps the I().i() result of a d50 in q50.
 * toEntityValue maps a plain Java value by its runtime type. fromEntity walks an s1 by its type
 * ordinal and recurses into list children.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.d50;
import com.google.android.gms.internal.ads.q50;
import com.google.android.gms.internal.measurement.s1;

import java.util.ArrayList;
import java.util.List;

public final class ValueConverter extends ProtoConverter {
    ValueConverter(Class cls) {
        super(cls);
    }

    @Override
    public final Object convert(Object obj) {
        // Any obj that is not a d50 throws ClassCastException.
        return new q50(((d50) obj).I().i());
    }

    public static fa2 toEntityValue(Object value) {
        if (value == null) {
            return fa2.p1;
        }
        if (value instanceof String) {
            return new je2((String) value);
        }
        if (value instanceof Double) {
            return new l32((Double) value);
        }
        // Long and Integer both widen to double, so Integer 5 becomes l32(5.0), and a Long such as
        // 9007199254740993 becomes 9007199254740992.0.
        if (value instanceof Long) {
            return new l32(((Long) value).doubleValue());
        }
        if (value instanceof Integer) {
            return new l32(((Integer) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new c12((Boolean) value);
        }
        // Other types, such as Float or Short, are rejected.
        throw new IllegalArgumentException("Invalid value type");
    }

    public static fa2 fromEntity(s1 entity) {
        if (entity == null) {
            // A null entity gives fa2.o1, not the fa2.p1 that toEntityValue returns for a null
            // value.
            return fa2.o1;
        }

        // type ordinals: 1 string, 2 number, 3 boolean, 4 list
        switch (((Enum) entity.y()).ordinal()) {
            case 0:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
            case 1:
                return entity.B() ? new je2(entity.C()) : fa2.v1;
            case 2:
                return new l32(entity.F() ? entity.G() : null);
            case 3:
                return new c12(entity.D() ? entity.E() : null);
            case 4:
                List<s1> children = entity.z();
                List<fa2> values = new ArrayList<>();
                // Children are converted depth-first in list order, so nested lists keep their
                // structure.
                for (s1 child : children) {
                    values.add(ValueConverter.fromEntity(child));
                }
                String name = entity.A();
                return new fb2(name, values);
        }
        // Reached for any ordinal above 4.
        throw new IllegalStateException("Invalid entity: " + entity);
    }
}
