/*
 * Groups the current user's account info, master profile, flag state, a search presenter and a
 * privilege list into one mutable holder. The constructor gives each field a fresh non-null
 * instance, so readers can use them without null checks until someone reassigns a field.
 */
package app.session;

import com.tellalor.sing.app.music.ui.search.MusicSearchPresenter;
import com.tellalor.sing.service.user.session.JMIdAccountInfo;
import com.tellalor.sing.service.user.session.JMMasterProfile;

import java.util.concurrent.CopyOnWriteArrayList;

import pb.nano.JmCommonExt;

public class UserData {
    public JMIdAccountInfo accountInfo;
    public JMMasterProfile masterProfile;
    public UserFlags userFlags;
    public MusicSearchPresenter presenter;
    public CopyOnWriteArrayList<JmCommonExt.UserPrivilege> privileges;

    /**
     * Read by UserSessionImpl.isLoggedIn and written by its setOnline; false in a fresh instance.
     */
    public boolean dirty;

    public UserData() {
        this.accountInfo = new JMIdAccountInfo();
        this.masterProfile = new JMMasterProfile();
        this.userFlags = new UserFlags();
        this.presenter = new MusicSearchPresenter();
        this.privileges = new CopyOnWriteArrayList<>();
    }
}
