package image.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import naming.NameResolver;

public class UrlNameCache extends NameResolver {
    public Map<String, String> keyMap = new ConcurrentHashMap();

    @Override
    public String resolveKey(String key) {
        // ConcurrentHashMap rejects null keys, so a null key throws NullPointerException here.
        String v = (String) this.keyMap.get(key);
        if (v != null) {
            super.resolveKey(key + v);
        }

        return super.resolveKey(key);
    }
}
