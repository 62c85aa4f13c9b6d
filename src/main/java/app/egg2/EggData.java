/*
 * Holds the egg config and a replaceable state holder. getState always reads through the current
 * holder, so initSession swaps in a fresh state for every later caller.
 */
package app.egg2;

import com.tellalor.sing.app.egg.serviceapi.bean.JMEggConfigInfo;

import app.egg.contract.EggSession;
import egg.EggState;

public class EggData implements EggSession {

    public EggData() {
        initSession();
    }

    @Override
    public EggState getState(){
        return session.state;
    }

    @Override
    public JMEggConfigInfo getConfig() {
        return configInfo;
    }

    public JMEggConfigInfo configInfo = new JMEggConfigInfo();
    public StateHolder session;
    public void initSession(){
        session = new StateHolder();
    }

    public class StateHolder {
        public EggState state = new EggState();
    }
}
