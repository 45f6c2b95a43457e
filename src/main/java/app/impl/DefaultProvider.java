package app.impl;

import app.core.Provider;

/**
 * The default provider.
 */
public final class DefaultProvider implements Provider {
}
