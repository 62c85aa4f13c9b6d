/*
 * Callbacks the blacklist presenter uses to show accounts and end delete mode.
 */
package blacklist;

import com.tellalor.sing.service.user.bean.JMAccountBean;

import java.util.List;

public interface BlacklistView {

    void showBlacklist(List<JMAccountBean> data);

    void onDeleteStateCanceled();
}
