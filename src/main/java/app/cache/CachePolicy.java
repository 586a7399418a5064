/*
 * Names three cache modes as plain constants, with no fields or methods.
 */
package app.cache;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION,
}
