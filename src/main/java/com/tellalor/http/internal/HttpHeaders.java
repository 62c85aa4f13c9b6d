package com.tellalor.http.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers of a legacy HTTP request, in the order they were put; a name put again replaces its value.
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String name, String value) {
        if (name != null && value != null) {
            headersMap.put(name, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public Map<String, String> toMap() {
        return headersMap;
    }
}
