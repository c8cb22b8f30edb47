package okhttp3.internal;

// A factory for creating {@link jk3} instances.
public abstract class RendererFactory implements gk3<rk3> {
  /**
   * Returns a new {@link jk3} instance.
   */
  public abstract jk3
      a(bo3 rendererState, jy3 rendererConfig,
          kk3 callback);
}
