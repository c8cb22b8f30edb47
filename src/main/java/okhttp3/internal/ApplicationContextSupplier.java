/*
 * Returns the application context from ApplicationContextHolder, after passing it through
 * ProvisionChecks.checkProvided, whenever get is called.
 */
package okhttp3.internal;

public final class ApplicationContextSupplier implements Supplier {
    public ApplicationContextSupplier(ApplicationContextSupplierAccess access) {
    }

    @Override
    public final Object get() {
        ApplicationContext applicationContext = ApplicationContextHolder.getApplicationContext();
        ProvisionChecks.checkProvided(applicationContext);
        return applicationContext;
    }
}
