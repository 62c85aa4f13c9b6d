package com.tellalor.http.cache;

/**
 * Cache switches: with useExpiredData on, an ONLY_CACHE read returns an entry whatever its age.
 */
public class CacheManager {
    public static boolean useExpiredData = false;
}
