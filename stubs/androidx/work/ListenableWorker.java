// Stand-in for androidx.work.ListenableWorker (the worker class named in a work request).
package androidx.work;

public abstract class ListenableWorker {
}
