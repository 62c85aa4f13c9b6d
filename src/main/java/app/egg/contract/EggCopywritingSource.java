/*
 * Declares a single method that supplies the copywriting bean to callers.
 */
package app.egg.contract;

import com.tellalor.sing.app.egg.serviceapi.bean.JMEggCopywritingBean;

public interface EggCopywritingSource {
    JMEggCopywritingBean getCopywriting();
}
