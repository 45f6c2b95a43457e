package support;

/**
 * A shared instance, created by the first BufferTable.
 */
public final class LazySingleton {
    /**
     * Null until set; nothing in this class creates it.
     */
    public static LazySingleton instance;
}
