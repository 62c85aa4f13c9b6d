/*
 * Registry mapping action strings to RouterAction classes, with one shared instance per action.
 * register stores a class for an action. createAction checks the instance cache first and, on a
 * miss, creates the class with its no-argument constructor.
 */
package router;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.log.Logger;
import event.EventBus;

public class UriActionFactory {
    public static Map<String, Class<?>> actionClasses = new HashMap<>();
    public static Map<String, RouterAction> actionCache = new HashMap<>();

    public synchronized static RouterAction createAction(String action) {
        // A null or empty action returns null and touches neither map.
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        RouterAction instance = actionCache.get(action);
        if (instance == null) {
            Logger.info("UriActionFactory", "createAction");
            Class<?> aClass = null;
            try {
                aClass = actionClasses.get(action);
                instance = (RouterAction) aClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorFormatted("UriActionFactory", "createAction error:%s", e.getMessage());
            }
            // A null result is cached too, but get returns null for it, so the next call for that
            // action tries again.
            actionCache.put(action, instance);
        }
        return instance;
    }

    /**
     * The first registration wins. A repeat only reports an error and keeps the earlier class.
     */
    public static void register(String action, Class<?> clazz) {
        if (actionClasses.containsKey(action)) {
            EventBus.reportError("UriActionFactory [%s] has register", action);
            return;
        }
        actionClasses.put(action, clazz);
    }

    public static void registerAction(String action, Class<?> clazz) {
        register(action, clazz);
    }
}
