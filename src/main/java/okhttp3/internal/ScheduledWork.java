package okhttp3.internal;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Base for work requests holding an id, its backing definition and its tags. Instances come from
 * Builder.build.
 */
public abstract class ScheduledWork {

    private UUID id;
    private WorkDefinition workSpec;
    private Set<String> tags;

    protected ScheduledWork(UUID id, WorkDefinition workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * Gets the {@link UUID} of this work, as a {@link String}.
     *
     * @return The {@link UUID} of this work
     */
    public String getStringId() {
        return id.toString();
    }

    /**
     * Gets the set of tags assigned to this work.
     *
     * @return The tags assigned to this work
     */
    public Set<String> getTags() {
        return tags;
    }

    /**
     * Gets the backing {@link WorkDefinition} for this work.
     *
     * @return The backing {@link WorkDefinition} for this work
     */
    public WorkDefinition getWorkSpec() {
        return workSpec;
    }

    /**
     * A class that builds {@link ScheduledWork}s.
     *
     * @param <B> The {@link Builder} subclass
     * @param <W> The type of {@link ScheduledWork} which should get built
     */
    public abstract static class Builder<B extends Builder<?, ?>, W extends ScheduledWork> {

        boolean expedited;
        UUID id;
        WorkDefinition workSpec;
        /**
         * build never resets this set, so tags added to a builder stay on every later request it
         * builds.
         */
        Set<String> tags = new HashSet<>();

        /**
         * @param workerClass The {@link ListenableWorker} class that should be run as part of this
         *                    work
         */
        Builder(Class<? extends ListenableWorker> workerClass) {
            expedited = false;
            // A fresh random id per builder; the definition is created from its string form, so
            // both agree.
            id = UUID.randomUUID();
            workSpec = new WorkDefinition(id.toString(), workerClass.getName());
            // The worker class name is always the first tag added.
            addTag(workerClass.getName());
        }

        /**
         * Returns the concrete instance of the {@link Builder} subclass.
         *
         * @return An instance of the {@link Builder} subclass
         */
        abstract B self();

        /**
         * Sets the constraints of the work.
         *
         * @param constraints {@link WorkConstraints} for the work
         * @return The current {@link Builder}
         */
        public final B setConstraints(WorkConstraints constraints) {
            workSpec.constraints = constraints;
            return self();
        }

        /**
         * Sets the input data of the work.
         *
         * @param inputData The input data for the work
         * @return The current {@link Builder}
         */
        public final B setInputData(androidx.work.c inputData) {
            workSpec.input = inputData;
            return self();
        }

        /**
         * Adds a tag for the work.
         *
         * @param tag A tag for the work
         * @return The current {@link Builder}
         */
        public final  B addTag(String tag) {
            tags.add(tag);
            return self();
        }

        /**
         * Creates a concrete instance of the {@link ScheduledWork} type this builder can create.
         *
         * @return A new concrete instance of the {@link ScheduledWork}
         */
        abstract W createWorkRequest();

        /**
         * Builds the {@link ScheduledWork}.
         *
         * @return The constructed {@link ScheduledWork}
         */
        public final W build() {
            // Created before the id and definition are replaced below.
            W returnValue = createWorkRequest();
            WorkConstraints constraints = workSpec.constraints;
            int sdk = Build.VERSION.SDK_INT;
            // Expedited work rejects content-URI triggers from SDK 24, battery-not-low and
            // charging on any level, and device idle from SDK 23.
            boolean hasUnsupportedConstraints = (sdk >= 24 && constraints.hasContentUriTriggers())
                    || constraints.requiresBatteryNotLow()
                    || constraints.requiresCharging()
                    || (sdk >= 23 && constraints.requiresDeviceIdle());
            if (workSpec.expedited && hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }

            // Create a new id and a spec, so this builder can build another unique
            // work item.
            id = UUID.randomUUID();
            workSpec = new WorkDefinition(workSpec);
            workSpec.id = id.toString();
            return returnValue;
        }

    }

}
