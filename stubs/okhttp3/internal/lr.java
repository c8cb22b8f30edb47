// Stand-in for the R8-renamed ConstraintLayout solver piece: the linear system (no solver here; every value reads 0).
package okhttp3.internal;

public class lr {
    public void D() {
    }

    public void z() throws Exception {
    }

    public int x(Object anchor) {
        return 0;
    }
}
