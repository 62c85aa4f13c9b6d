package app.egg2;

import com.tellalor.sing.app.egg.serviceapi.bean.JMEggCopywritingBean;
import com.tellalor.sing.util.SafeHandler;

import app.egg.contract.EggCopywritingSource;
import app.log.Logger;

public class EggCopywritingPresenter implements EggCopywritingSource {
    public JMEggCopywritingBean copywriting;
    /**
     * Null until setView is called.
     */
    public EggData view;

    public SafeHandler repository;

    public EggCopywritingPresenter(SafeHandler safeHandler) {
        // Starts with an empty bean, so getCopywriting has a value before any load.
        copywriting = new JMEggCopywritingBean();
        repository = safeHandler;
    }

    @Override
    public JMEggCopywritingBean getCopywriting() {
        return copywriting;
    }

    public void loadCopywriting() {
        queryEggCopywriting();
    }

    public void queryEggCopywriting() {
        Logger.info("EggCopywriting", "queryEggCopywriting run");
    }

    public void setView(EggData view) {
        this.view = view;
    }
}
