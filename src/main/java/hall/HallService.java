package hall;

import com.tellalor.sing.serviceapi.hall.basicmgr.IJMHallLocationMgr;
import com.tellalor.sing.serviceapi.hall.basicmgr.IJMMainTabManager;
import hallmgr.HallManager;
import hallmgr.RankManager;
import hallmgr.SearchManager;

/**
 * The hall service (looked up through ServiceLocator): the hall, rank, search and location managers.
 */
public interface HallService {

    boolean isLogin();

    HallManager getHallManager();

    RankManager getRankManager();

    SearchManager getSearchManager();

    IJMMainTabManager getMainTabManager();

    IJMHallLocationMgr getHallLocationMgr();
}
