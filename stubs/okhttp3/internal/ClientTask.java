// Stand-in for the play-services-measurement piece: a task run against the measurement service.
package okhttp3.internal;

abstract class ClientTask implements Runnable {
    final Object owner;
    final long timestamp;
    final boolean withTimestamp;

    ClientTask(Object owner, boolean withTimestamp) {
        this.owner = owner;
        this.withTimestamp = withTimestamp;
        this.timestamp = System.currentTimeMillis();
    }

    abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
