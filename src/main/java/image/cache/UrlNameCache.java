/*
 * Produces cache file names from a URL's hash code, first adding any value stored for that URL in
 * keyMap.
 */
package image.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class UrlNameCache extends HashCodeFileNameGenerator {
    public Map<String, String> keyMap = new ConcurrentHashMap();

    @Override
    public String generate(String key) {
        String v = this.keyMap.get(key);
        if (v != null) {
            // With an entry, key and value are hashed together: for key "u" with value "2" the
            // hash is taken of "u2".
            return super.generate(key + v);
        }

        return super.generate(key);
    }
}
