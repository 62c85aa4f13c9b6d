/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.tellalor.http.cache;

public final class CacheHelper {
}
