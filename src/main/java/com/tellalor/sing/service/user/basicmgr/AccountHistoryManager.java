/*
 * Keeps the session's in-memory list of previously used accounts in step with the "HistoryAccount"
 * SQL table, and records the last successful login. loadAccountsFromDb rebuilds the list with a
 * placeholder at index 0 followed by one entry per stored row, then posts an AccountListHolder
 * event. onReset first posts the cached list, then reloads from the database on the executor.
 * onLoginSuccess reads the session, and saveLoginAccount either updates the matching entry or
 * appends a new one through addLoginAccount, which caps the list. onProgress removes an entry by
 * its list position.
 */
package com.tellalor.sing.service.user.basicmgr;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.tellalor.sing.service.user.bean.JMAccountBean;

import event.EventBus;
import app.executor.ExecutorCenter;
import app.executor.Task;
import app.log.Logger;
import app.model2.AccountListHolder;
import app.session.UserSessionImpl;
import app.userbasic.LiveRoomListener;

public class AccountHistoryManager implements LiveRoomListener {

    /**
     * Session whose account info holds the shared in-memory list; every method reads or edits that
     * list through it.
     */
    public UserSessionImpl masterSession;

    public AccountHistoryManager(UserSessionImpl masterSession) {
        this.masterSession = masterSession;
    }

    @Override
    public void onReset() {
        // Listeners get the cached list at once when it is non-empty; the background reload below
        // clears and rebuilds it, then posts it again.
        if (masterSession.getAccountInfo().getAccountList().size() > 0) {
            EventBus.post(new AccountListHolder(masterSession.getAccountInfo().getAccountList()));
        }
        ExecutorCenter.getInstance().execute(new Task() {
            @Override
            public void run() {
                loadAccountsFromDb();
            }

            @NonNull
            @Override
            public String getTag() {
                return " queryHistoryAccountFromDb ";
            }
        });
    }

    public void clearAccounts() {
        // Only the in-memory data is reset; database rows remain, so the next loadAccountsFromDb
        // brings them back.
        masterSession.getAccountInfo().reset();
    }

    public final void insertAccount(JMAccountBean bean) {
        // Appends to memory and inserts a row with no duplicate check; saveLoginAccount checks
        // with findAccount before it reaches this path.
        masterSession.getAccountInfo().getAccountList().add(bean);
        ContentValues values = new ContentValues();
        values.put("accountId", bean.getId());
        values.put("accountId2", bean.getId2());
        values.put("accountPswd", bean.getPassword());
        values.put("accountName", bean.getName());
        values.put("accountIcon", bean.getIcon());
        values.put("loginType", bean.getLoginType());
        values.put("phoneNumber", bean.getPhoneNumber());
        DKerry.sql().insert("HistoryAccount", values);
    }

    public final JMAccountBean findAccount(long id) {
        // Linear scan on the primary id only (id2 is not compared); returns the first match or
        // null. The placeholder has id 0, so findAccount(0) returns it.
        for (JMAccountBean accountBean : masterSession.getAccountInfo().getAccountList()) {
            if (accountBean.getId() == id) {
                return accountBean;
            }
        }
        return null;
    }

    @NonNull
    public final JMAccountBean createAccount(long id, long id2, String phoneNumber, int loginType, String pswd, String name, String iconId) {
        JMAccountBean bean = new JMAccountBean();
        bean.setId(id);
        bean.setId2(id2);
        bean.setPhoneNumber(phoneNumber);
        bean.setLoginType(loginType);
        bean.setName(name);
        bean.setIcon(iconId);
        bean.setPassword(pswd);
        return bean;
    }

    public final void removeAccount(int indexOfAccount) {
        // The index is a list position that counts the placeholder at 0; the database delete is
        // keyed by accountId, so it removes every row with that id.
        JMAccountBean accountBean = masterSession.getAccountInfo().getAccountList().get(indexOfAccount);
        if (accountBean != null) {
            masterSession.getAccountInfo().getAccountList().remove(indexOfAccount);
            DKerry.sql().delete("HistoryAccount", "accountId=?",
                    accountBean.getId() + "");
        }
    }

    public void addLoginAccount(JMAccountBean bean) {
        Logger.debug("UserHistoryAccountMgr", " current thread: " + Thread.currentThread().getName());
        int size = masterSession.getAccountInfo().getAccountList().size();
        Logger.infoFormatted("UserHistoryAccountMgr", " id login success ---uinsertAccountInfo size:%d", size);
        // With 11 or more entries, including the placeholder, index 1 (the oldest stored account)
        // is dropped before the insert; for example, size 11 becomes 10 and then 11 again.
        if (size > 10) {
            removeAccount(1);//0位置是临时用户
        }
        insertAccount(bean);
    }

    /**
     * 帐号登录成功后，从Session里读出用户信息，保存帐号记录和上次登录的帐号
     */
    public void onLoginSuccess() {
        Logger.debug("UserHistoryAccountMgr", " onLogin--current thread: " + Thread.currentThread().getName());
        String pswd = masterSession.getAccountInfo().getPassword();
        String accountId = masterSession.getAccountInfo().getAccount();
        int loginType = masterSession.getAccountInfo().getLoginType();
        String phoneNumber = masterSession.getAccountInfo().getAccount();
        long id = masterSession.getMasterProfile().getId();
        long id2 = masterSession.getMasterProfile().getId2();
        String name = masterSession.getMasterProfile().getName();
        String iconId = masterSession.getMasterProfile().getIcon();
        // Without a stored password, nothing is saved and the last-account keys are left
        // unchanged.
        if (TextUtils.isEmpty(pswd)) {
            return;
        }
        if (loginType == 0) {
            // For login type 0, the account string is parsed as a long and must equal id or id2;
            // for example, account "12345" with id2 12345 is saved with an empty phone number.
            boolean isAccountSuccess = id == Long.parseLong(accountId) || id2 == Long.parseLong(accountId);
            if (isAccountSuccess) {
                Logger.infoFormatted("UserHistoryAccountMgr", " id login success ---id:%d,name:%s,icon:%s", id, name, iconId);
                saveLoginAccount(id, id2, "", loginType, pswd, name, iconId);
                // The primary id is stored as the last account, even when the login matched id2.
                SharedData.getInstance().putLong("last_account", id);
                SharedData.getInstance().putInt("last_account_login_type", loginType);
            }
        } else if (loginType == 1) {
            Logger.infoFormatted("UserHistoryAccountMgr", " phone login success ---id:%d,name:%s,icon:%s", id, name, iconId);
            saveLoginAccount(id, id2, phoneNumber, loginType, pswd, name, iconId);
            SharedData.getInstance().putLong("last_account", id);
            SharedData.getInstance().putInt("last_account_login_type", loginType);
        }

    }

    @Override
    public void onProgress(long timestamp, int status) {
        // status is used as a list index (0 is the placeholder); timestamp is not used.
        removeAccount(status);//删除指定行
    }

    public final void loadAccountsFromDb() {
        //1、index 0 放入默认占位帐号
        masterSession.getAccountInfo().getAccountList().clear();

        // The placeholder has id 0 and an empty password and name, and always sits at index 0
        // after a load.
        JMAccountBean accountBean = createAccount(0L, 0L, "", 0, "", "", "11111111");
        accountBean.setLoginType(0);
        masterSession.getAccountInfo().getAccountList().add(accountBean);

        //2、加载DB其他数据
        Cursor cursor = DKerry.sql().query("select * from HistoryAccount");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("accountId"));
                long id2 = cursor.getLong(cursor.getColumnIndex("accountId2"));

                int loginType = cursor.getInt(cursor.getColumnIndex("loginType"));
                String phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
                String pwd = cursor.getString(cursor.getColumnIndex("accountPswd"));
                String name = cursor.getString(cursor.getColumnIndex("accountName"));
                String iconId = cursor.getString(cursor.getColumnIndex("accountIcon"));
                JMAccountBean bean = createAccount(id, id2, phoneNumber, loginType, pwd, name, iconId);
                masterSession.getAccountInfo().getAccountList().add(bean);
            }
            // Posted after the loop even when the table has no rows, so listeners then see only
            // the placeholder; no event is posted when query returns null.
            EventBus.post(new AccountListHolder(masterSession.getAccountInfo().getAccountList()));
            // Errors from closing the cursor are ignored.
            try {
                cursor.close();
            } catch (Exception e) {

            }
        }
    }

    public final void saveLoginAccount(long id, long id2, String phoneNumber, int loginType, String password, String name, String iconId) {
        // An existing id has its fields overwritten in memory and in its row; a new id goes
        // through addLoginAccount, which applies the size cap.
        JMAccountBean accountBean = findAccount(id);
        if (accountBean != null) {
            //此帐号已存在，则替换记录密码
            Logger.infoFormatted("UserHistoryAccountMgr", " id login success ---updateAccountInfo already exit !!uid:%d, uid2:%d", id, id2);
            accountBean.setPassword(password);
            accountBean.setId2(id2);
            accountBean.setLoginType(loginType);
            accountBean.setPhoneNumber(phoneNumber);
            accountBean.setName(name);
            accountBean.setIcon(iconId);
            updateAccount(accountBean);
        } else {
            //否则，新账号插入
            Logger.infoFormatted("UserHistoryAccountMgr", " id login success ---updateAccountInfo newer,start insert !!uid:%d, uid2:%d", id, id2);
            addLoginAccount(createAccount(id, id2, phoneNumber, loginType, password, name, iconId));
        }
    }

    /**
     * Writes every column of the rows whose accountId matches; callers change the in-memory bean
     * before calling this.
     */
    public final void updateAccount(JMAccountBean accountBean) {
        ContentValues values = new ContentValues();
        values.put("accountId", accountBean.getId());
        values.put("accountId2", accountBean.getId2());
        values.put("accountPswd", accountBean.getPassword());
        values.put("accountName", accountBean.getName());
        values.put("accountIcon", accountBean.getIcon());
        values.put("loginType", accountBean.getLoginType());
        values.put("phoneNumber", accountBean.getPhoneNumber());
        DKerry.sql().update("HistoryAccount", values, "accountId=?", new String[]{accountBean.getId() + ""});
    }
}
