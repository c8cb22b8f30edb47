// Stand-in for androidx.appcompat MenuBuilder under its R8-renamed name (only library fragments use it).
package androidx.appcompat.view.menu;

public class e {
}
