/*
 * Holds a global Config in a volatile field, starting as a ConfigImpl default.
 */
package core.resource;

public final class ServiceHolder {

    public static final Config defaultImpl = new ConfigImpl(null);
    public static volatile Config instance = defaultImpl;

    public static Config getInstance() {
        return instance;
    }

}
