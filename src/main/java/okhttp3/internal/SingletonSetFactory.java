/*
 * Builds a listener set on each get(). The set is empty when the JSON provider yields null;
 * otherwise it holds one ListenerWithExecutor that pairs the current ck with AdExecutors.LISTENER.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.ck;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class SingletonSetFactory implements Supplier {
    private final Provider<ck> adsProvider;

    private final Provider<Executor> executorProvider;

    private final Provider<JSONObject> jsonProvider;

    public SingletonSetFactory(Provider<ck> ads,
                               Provider<Executor> executor,
                               Provider<JSONObject> json) {

        adsProvider = ads;
        executorProvider = executor;
        jsonProvider = json;
    }

    @Override
    public final Object get() {

        // The ck is fetched on every call, even when the JSON check later gives an empty set.
        ck ads = adsProvider.get();
        ListeningExecutor executor = AdExecutors.LISTENER;

        NullChecks.checkNotNull(executor);
        Set result;
        // Only whether the JSON is null matters; its contents are not read here.
        if (jsonProvider.get() == null) {
            result = Collections.emptySet();
        } else {
            result = Collections.singleton(new ListenerWithExecutor(ads, executor));
        }

        NullChecks.checkNotNull(result);
        return result;
    }
}
