/*
 * Holds a SessionKey and a SessionValue in final fields that the constructor sets once and the
 * getters read. No null checks are made.
 */
package okhttp3.internal;

public final class SessionPair {

    private final SessionKey first;

    private final SessionValue second;

    public SessionPair(SessionKey first, SessionValue second) {
        this.second = second;
        this.first = first;
    }

    public final SessionValue getSecond() {
        return this.second;
    }

    public final SessionKey getFirst() {
        return this.first;
    }
}
