/*
 * Base for merging a list of work data into one value. create() loads a subclass by class name
 * through reflection; if loading, instantiation or the cast fails, it logs the error and returns
 * null.
 */
package okhttp3.internal;

import java.util.List;

public abstract class DataMerger {
    private static final String TAG = WorkLogger.tagWithPrefix("InputMerger");

    public abstract androidx.work.c merge(List<androidx.work.c> list);

    public static DataMerger create(String className) {
        try {
            return (DataMerger) Class.forName(className).newInstance();
        } catch (Exception e) {
            WorkLogger.get().error(TAG, "Trouble instantiating + " + className, e);
            return null;
        }
    }
}
