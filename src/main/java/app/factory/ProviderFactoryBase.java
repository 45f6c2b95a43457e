/*
 * Abstract factory: each subclass decides which Provider instance create returns.
 */
package app.factory;

import app.core.Provider;

/**
 * Creates providers.
 */
public abstract class ProviderFactoryBase {
    public abstract Provider create();
}
