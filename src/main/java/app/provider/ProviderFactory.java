package app.provider;

import app.core.Provider;
import app.factory.ProviderFactoryBase;
import app.impl.DefaultProvider;

/**
 * Factory that supplies the default provider implementation.
 */
public class ProviderFactory extends ProviderFactoryBase {
    /**
     * Final: subclasses cannot change which Provider this factory creates.
     */
    @Override
    public final Provider create() {
        // Each call returns a fresh instance; nothing is cached or shared.
        return new DefaultProvider();
    }
}
