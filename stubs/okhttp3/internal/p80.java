// Stand-in for the R8-renamed ConstraintLayout solver piece: the solver handed to a run.
package okhttp3.internal;

public class p80 {
}
