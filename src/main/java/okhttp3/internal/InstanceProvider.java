/*
 * Builds a ContextConfig from two injected providers. The context provider is cast to
 * ContextProvider and the settings provider to ConfigHolder2, so providers of other types fail
 * with a ClassCastException when provide runs, not at construction.
 */
package okhttp3.internal;

import android.content.Context;

public class InstanceProvider<T> implements InstanceFactory<T> {
  private final ValueProvider<Context> contextProvider;
  private final ValueProvider<ConfigSource> settingsProvider;

  public InstanceProvider(ProviderModule module,
      ValueProvider<Context> contextProvider, ValueProvider<ConfigSource> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final ContextConfig provide() {
    Context context = ((ContextProvider) contextProvider).context();
    ConfigSource provided = ((ConfigHolder2) settingsProvider).config();
    // Only the settings field of the fetched config is passed on, together with the context.
    return new ContextConfig(context, provided.settings);
  }
}
