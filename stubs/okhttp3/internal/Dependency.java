// Stand-in for the ConstraintLayout solver piece: a dependency in the run graph (readable-name copy).
package okhttp3.internal;

public interface Dependency {
}
