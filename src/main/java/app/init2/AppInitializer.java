/*
 * Initialization contract that receives the Application; the nested factory returns
 * ActivityLifeCycleManager.INSTANCE as the implementation.
 */
package app.init2;

import android.app.Application;

import com.renvovia.model.manager.lifecycle.ActivityLifeCycleManager;

public interface AppInitializer {
  void init(Application application);

  class AppInitializerFactory {
    public static AppInitializer getInstance() {
      return ActivityLifeCycleManager.INSTANCE;
    }
  }
}
