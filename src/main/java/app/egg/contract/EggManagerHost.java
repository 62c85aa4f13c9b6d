package app.egg.contract;

import com.tellalor.sing.app.egg.serviceapi.bean.JMEggThemeBean;

// Gives access to the egg manager, copywriting, session and themes.
public interface EggManagerHost {
    EggEventListener getEggMgr();
    EggCopywritingSource getEggCopywritingMgr();
    EggSession getEggSession();
    JMEggThemeBean getEggThemes();
    void queryEggThemes();
}
