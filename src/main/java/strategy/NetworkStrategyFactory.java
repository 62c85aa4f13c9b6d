/*
 * Returns a new NetworkOnlyStrategy on every call.
 */
package strategy;

import com.dalvenix.core.http.v2.CacheType;

public class NetworkStrategyFactory {
    public static <T> BaseNetworkStrategy<T> create(CacheType cacheType) {
        return new NetworkOnlyStrategy<>();
    }
}
