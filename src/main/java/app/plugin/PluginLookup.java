/*
 * Maps a plugin class to its PluginInfo descriptor.
 */
package app.plugin;

public interface PluginLookup {
    PluginInfo findInfo(Class<?> pluginType);
}
