/*
 * Wraps a list of account beans; getAccounts returns the same list reference that was passed in.
 */
package app.model2;

import com.tellalor.sing.service.user.bean.JMAccountBean;

import java.util.List;

public class AccountListHolder {
    public List<JMAccountBean> accounts;

    public AccountListHolder(List<JMAccountBean> accounts) {
        this.accounts = accounts;
    }

    public List<JMAccountBean> getAccounts() {
        return accounts;
    }
}
