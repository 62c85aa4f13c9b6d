package app.plugin;

import org.greenrobot.eventbus.SubscriberMethod;

public interface PluginInfo {
    /**
     * Describes a plugin by its target type, its subscriber methods and parent descriptor.
     */
    Class<?> getTargetType();

    SubscriberMethod[] getRequirements();

    PluginInfo getParent();
}
