// Stand-in for androidx.work.Configuration under its R8-renamed name (only library fragments use it).
package androidx.work;

public class b {
}
