/*
 * Outcome codes returned by the cache operations in this package.
 */
package app.cache;

public enum CacheResult {
    Success,
    FileExist,
    Unknown
}
