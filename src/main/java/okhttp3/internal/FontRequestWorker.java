/*
 * Loads typefaces for font requests and reports each outcome as a FontResult holding either a
 * typeface or an int code. requestFont answers from a shared LRU cache, or starts one background
 * load per key and queues every caller's callback on that key. requestFontSync loads on the
 * calling thread or on the shared pool with a timeout. The cache, LOCK and the pending map are
 * static, so they are shared by every request.
 */
package okhttp3.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

class FontRequestWorker {
    /**
     * Holds at most 16 typefaces keyed by the string from createKey.
     */
    static final SimpleLruCache<String, Typeface> typefaceCache = new SimpleLruCache<>(16);
    /**
     * Guards pendingRequests; every read or change of that map happens inside synchronized(LOCK).
     */
    static final Object LOCK = new Object();
    /**
     * Maps a key to the callbacks waiting on its in-flight load; a key is present only while its
     * load is running.
     */
    static final PendingRequestMap<String, ArrayList<ResultListener<FontResult>>> pendingRequests = new PendingRequestMap<>();
    private static final ExecutorService executorService = ThreadPools.newExecutor("fonts-androidx", 10, 10000);

    /**
     * A resultCode of 0 means success with a typeface; any other code leaves typeface null.
     */
    static final class FontResult {
        final Typeface typeface;
        final int resultCode;

        @SuppressLint({"WrongConstant"})
        FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        FontResult(int i) {
            this.typeface = null;
            this.resultCode = i;
        }

        @SuppressLint({"WrongConstant"})
        boolean isSuccess() {
            return this.resultCode == 0;
        }
    }

    /**
     * Joins the request identifier and style with a dash, so identifier "abc" with style 1 gives
     * "abc-1".
     */
    private static String createKey(FontRequest fontRequest, int i) {
        return fontRequest.getIdentifier() + "-" + i;
    }

    @SuppressLint({"WrongConstant"})
    private static int getResultCode(FontFetchResults.FontFamilyResult fontFamilyResult) {
        // Maps the fetch outcome to a code: status 0 with fonts yields 0 unless one font has a
        // nonzero code; status 0 with none yields 1; status 1 yields -2; any other status yields
        // -3.
        int i = 1;
        if (fontFamilyResult.getStatusCode() == 0) {
            FontFetchResults.FontInfo[] fonts = fontFamilyResult.getFonts();
            if (fonts == null || fonts.length == 0) {
                i = 1;
            } else {
                i = 0;
                for (FontFetchResults.FontInfo fontInfo : fonts) {
                    int resultCode = fontInfo.getResultCode();
                    // Stops at the first font with a nonzero code: a negative value such as -5
                    // becomes -3, a positive value such as 2 is returned unchanged.
                    if (resultCode != 0) {
                        if (resultCode < 0) {
                            return -3;
                        }
                        return resultCode;
                    }
                }
            }
            return i;
        } else if (fontFamilyResult.getStatusCode() != 1) {
            return -3;
        } else {
            return -2;
        }
    }

    /**
     * The cache is checked again here because another load for the same key may have finished
     * after the caller's own cache check.
     */
    static FontResult loadFontResult(String str, Context context, FontRequest fontRequest, int i) {
        SimpleLruCache<String, Typeface> simpleLruCache = typefaceCache;
        Typeface typeface = simpleLruCache.get(str);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        try {
            // A nonzero code from getResultCode returns before any typeface is built, so failures
            // are never cached.
            FontFetchResults.FontFamilyResult fetchFonts = FontProvider.fetchFonts(context, fontRequest, null);
            int resultCode = getResultCode(fetchFonts);
            if (resultCode != 0) {
                return new FontResult(resultCode);
            }
            // A null typeface becomes code -3, and only a non-null one is put into the cache.
            Typeface createTypeface = TypefaceLoader.createTypeface(context, null, fetchFonts.getFonts(), i);
            if (createTypeface == null) {
                return new FontResult(-3);
            }
            simpleLruCache.put(str, createTypeface);
            return new FontResult(createTypeface);
        } catch (PackageManager.NameNotFoundException unused) {
            return new FontResult(-1);
        }
    }

    /**
     * Returns the typeface only on a cache hit; otherwise it returns null and the callback
     * receives the result later.
     */
    static Typeface requestFont(Context context, FontRequest fontRequest, int i, Executor executor, TypefaceCallback typefaceCallback) {
        String createKey = createKey(fontRequest, i);
        Typeface typeface = typefaceCache.get(createKey);
        if (typeface != null) {
            typefaceCallback.onResult(new FontResult(typeface));
            return typeface;
        }
        // Replaces a null result with code -3 so the caller's callback never receives null.
        ResultListener<FontResult> callbackListener = new ResultListener<FontResult>() {
            @Override
            public void onResult(FontResult fontResult) {
                if (fontResult == null) {
                    fontResult = new FontResult(-3);
                }
                typefaceCallback.onResult(fontResult);
            }
        };
        // Under the lock, a key already pending only gets this callback added, so concurrent
        // requests for one key cause a single load.
        synchronized (LOCK) {
            ArrayList<ResultListener<FontResult>> arrayList = pendingRequests.get(createKey);
            if (arrayList != null) {
                arrayList.add(callbackListener);
                return null;
            }
            ArrayList<ResultListener<FontResult>> arrayList2 = new ArrayList<>();
            arrayList2.add(callbackListener);
            pendingRequests.put(createKey, arrayList2);
        }
        // Any Throwable thrown by the load becomes code -3 instead of escaping the executor task.
        Callable<FontResult> loadTask = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                try {
                    return FontRequestWorker.loadFontResult(createKey, context, fontRequest, i);
                } catch (Throwable unused) {
                    return new FontResult(-3);
                }
            }
        };
        // Uses the caller's executor if given, else the shared pool.
        ThreadPools.submit(executor == null ? executorService : executor, loadTask, new ResultListener<FontResult>() {
            @Override
            public void onResult(FontResult fontResult) {
                ArrayList<ResultListener<FontResult>> arrayList;
                // The key is removed under the lock before delivery, so a request arriving
                // afterwards starts a new load or hits the cache rather than joining a list
                // already being drained.
                synchronized (FontRequestWorker.LOCK) {
                    PendingRequestMap<String, ArrayList<ResultListener<FontResult>>> pendingRequestMap = FontRequestWorker.pendingRequests;
                    arrayList = pendingRequestMap.get(createKey);
                    if (arrayList == null) {
                        return;
                    }
                    pendingRequestMap.remove(createKey);
                }
                // Deliver the result to every listener that waited on this key
                for (int index = 0; index < arrayList.size(); index++) {
                    arrayList.get(index).onResult(fontResult);
                }
            }
        });
        return null;
    }

    /**
     * Unlike requestFont, concurrent calls are not merged; each cache miss performs its own load.
     */
    static Typeface requestFontSync(Context context, FontRequest fontRequest, TypefaceCallback typefaceCallback, int i, int timeout) {
        String createKey = createKey(fontRequest, i);
        Typeface typeface = typefaceCache.get(createKey);
        if (typeface != null) {
            typefaceCallback.onResult(new FontResult(typeface));
            return typeface;
        } else if (timeout == -1) {
            FontResult loadFontResult = loadFontResult(createKey, context, fontRequest, i);
            typefaceCallback.onResult(loadFontResult);
            return loadFontResult.typeface;
        } else {
            Callable<FontResult> loadTask = new Callable<FontResult>() {
                @Override
                public FontResult call() {
                    return FontRequestWorker.loadFontResult(createKey, context, fontRequest, i);
                }
            };
            try {
                // Runs the load on the shared pool, bounded by timeout.
                FontResult fontResult = ThreadPools.runWithTimeout(executorService, loadTask, timeout);
                typefaceCallback.onResult(fontResult);
                return fontResult.typeface;
            } catch (InterruptedException unused) {
                typefaceCallback.onResult(new FontResult(-3));
                return null;
            }
        }
    }
}
