/*
 * Fluent builder for xz3: each with-method returns a Builder, so the calls chain until build.
 */
package okhttp3.internal;

public interface Builder extends jq3<xz3> {

    Builder withFactory(nv3 factory);

    Builder withConfig(vk3 config);

    Builder withCallback(sz3 callback);

    Builder withOptions(pq3 options);

    xz3 build();
}
