/*
 * Listener event bound to a PlayerImpl; invoke casts its argument to StateListener and reads the
 * player's state at call time, not at construction time.
 */
package okhttp3.internal;

public final class SourceConsumer implements ListenerEvent {
    public final PlayerImpl source;

    public SourceConsumer(PlayerImpl source) {
        this.source = source;
    }

    @Override
    public final void invoke(Object o) {
        PlayerImpl source = this.source;
        StateListener listener = (StateListener) o;
        PlayerState state = source.state;
    }
}
