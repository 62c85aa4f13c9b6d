/*
 * Callbacks an admin screen implements so that AdminPresenter can push the admin list and single
 * admin changes into it.
 */
package com.tellalor.sing.app.room.setting;

import com.tellalor.sing.service.room.basicmgr.IntLongPair;
import com.tellalor.sing.service.room.basicmgr.ScenePlayerListHolder;

public interface AdminView {
    void updateAdminList(ScenePlayerListHolder scenePlayerListHolder);
    void adminChange(IntLongPair intLongPair);
}
