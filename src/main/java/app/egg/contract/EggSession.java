/*
 * Declares access to the current egg state and the config bean.
 */
package app.egg.contract;

import com.tellalor.sing.app.egg.serviceapi.bean.JMEggConfigInfo;

import egg.EggState;

public interface EggSession {
    EggState getState();
    JMEggConfigInfo getConfig();
}
