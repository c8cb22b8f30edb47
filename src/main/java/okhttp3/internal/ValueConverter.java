package okhttp3.internal;

import com.google.android.gms.internal.ads.d50;
import com.google.android.gms.internal.ads.q50;

final class ValueConverter extends ProtoConverter {
    ValueConverter(Class cls) {
        super(cls);
    }

    @Override
    public final Object convert(Object obj) {
        // Assumes the input is a d50; any other type throws ClassCastException.
        return new q50(((d50) obj).I().i());
    }
}
