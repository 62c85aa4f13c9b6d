package pay;

import app.pay.PayManager;

/**
 * The pay service (looked up through ServiceLocator).
 */
public interface PayModule {

    PayManager getPayManager();

}
