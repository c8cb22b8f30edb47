// Stand-in for the R8-renamed play-services-measurement script-value piece: a value converted from a measurement entity.
package okhttp3.internal;

public interface fa2 {
    /** Distinct sentinel values: p1 for a null object, o1 for a null entity, v1 for an absent string. */
    fa2 p1 = new fa2() {
    };
    fa2 o1 = new fa2() {
    };
    fa2 v1 = new fa2() {
    };
}
