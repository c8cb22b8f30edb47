// Stand-in for androidx.work.Data under its R8-renamed name (only library fragments use it).
package androidx.work;

public class c {
}
