package app.plugin;

import app.dialog.BaseTipDialog;

public interface PluginInfo {
    /**
     * Describes a plugin by its target type, required dialogs and parent descriptor.
     */
    Class<?> getTargetType();

    BaseTipDialog[] getRequirements();

    PluginInfo getParent();
}
