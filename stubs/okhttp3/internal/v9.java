// Stand-in for the R8-renamed ConstraintLayout solver piece: a widget container.
package okhttp3.internal;

public class v9 extends u9 {
    public int x0;
    public int y0;
}
