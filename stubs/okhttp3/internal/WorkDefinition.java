// Stand-in for the WorkManager piece: the stored definition (spec) of a work request.
package okhttp3.internal;

/**
 * Keeps only some WorkSpec fields; state, backoff and timing fields are absent.
 */
public class WorkDefinition {
    public String id;
    public String workerClassName;
    public WorkConstraints constraints = new WorkConstraints();
    public androidx.work.c input;
    public boolean expedited;

    public WorkDefinition(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public WorkDefinition(WorkDefinition other) {
        this.id = other.id;
        this.workerClassName = other.workerClassName;
        this.constraints = other.constraints;
        this.input = other.input;
        this.expedited = other.expedited;
    }
}
