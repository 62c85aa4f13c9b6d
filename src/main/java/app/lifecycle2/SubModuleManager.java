/*
 * A process-wide registry of LifecycleCallback objects, reached through the shared INSTANCE.
 * Registration is synchronized, so the duplicate check and the add happen as one step.
 */
package app.lifecycle2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one instance of each registered sub-module; a class registered twice is kept once.
 */
public final class SubModuleManager {
    private static final SubModuleManager INSTANCE = new SubModuleManager();
    private final List<LifecycleCallback> subModules = new ArrayList<>();

    public static SubModuleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerSubModule(Class<? extends LifecycleCallback> clazz) {
        for (LifecycleCallback subModule : subModules) {
            // The classes must match exactly: a subclass of a registered class counts as a new
            // module.
            if (subModule.getClass() == clazz) {
                return;
            }
        }
        try {
            // If newInstance fails, for example when the class has no usable no-argument
            // constructor, the trace is printed and nothing is added, so a later call may try
            // again.
            subModules.add(clazz.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
