package app.core;

/**
 * What a ProviderFactory supplies.
 */
public interface Provider {
}
