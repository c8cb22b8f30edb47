// Stand-in for androidx.lifecycle.Lifecycle under its R8-renamed name (only library fragments use it).
package androidx.lifecycle;

public abstract class q {
}
