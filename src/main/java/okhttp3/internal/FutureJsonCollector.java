package okhttp3.internal;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A {@link Callable} implementation that collects the {@link JSONObject} result of each {@link Future}
 * and collects the results of all non-null {@link JSONObject}s into a {@link JSONArray}.
 */
public final class FutureJsonCollector implements Callable {
    public final List futures;

    public FutureJsonCollector(List futures) {
        this.futures = futures;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Future future;
        List futures = this.futures;
        JSONArray array = new JSONArray();
        Iterator it = futures.iterator();
        while (it.hasNext()) {
            // Elements must be ke5. get blocks until each future finishes, in list order, and a
            // failure surfaces as ExecutionException.
            future = (ke5) it.next();
            if (((JSONObject) future.get()) != null) {
                array.put(future.get());
            }
        }
        // Null rather than an empty result when the list is empty or every future gave null.
        if (array.length() == 0) {
            return null;
        }
        return new yu4(array.toString());
    }
}
