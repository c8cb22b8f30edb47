/*
 * Binder interface with fourteen methods: callback checks, lookup and unregistering, setting and
 * listing package names, name resolution, player info and status reads, a version read, and
 * connect, disconnect, start, isReady and isActive calls.
 */
package okhttp3.internal;

import android.os.IInterface;

import java.util.List;

public interface RemoteInstallService extends IInterface {
    boolean hasCallback(ObjectWrapper callback);
    void unregisterCallback(ObjectWrapper callback);
    void setPackageName(String packageName);
    String resolveName(String name);
    RemotePlayer getInfo(String name);
    VideoControllerInterface getStatus();
    ObjectWrapper getCallback();
    List<String> getPackageNames();
    String getVersion();
    void connect();
    void disconnect();
    boolean isReady();
    void start();
    boolean isActive();
}
