package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.music.ui.JHMusicActivity;
import com.tellalor.sing.app.music.ui.local.JHAddLocalMusicActivity;
import com.tellalor.sing.app.music.ui.report.JHReportSongActivityJM;

import java.util.Map;

/**
 * The "music" route group, in the form ARouter's annotation processor writes it: the room's song
 * list (room tools, room player), the page adding local songs to it (RouterManager.musicLocalPage)
 * and the song report page (the bottom player's report).
 */
public class ARouter$$Group$$music implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/music/song", RouteMeta.build(RouteType.ACTIVITY, JHMusicActivity.class, "/music/song", "music", null, -1, -2147483648));
        atlas.put("/music/local", RouteMeta.build(RouteType.ACTIVITY, JHAddLocalMusicActivity.class, "/music/local", "music", null, -1, -2147483648));
        atlas.put("/music/report/ReportSongActivity", RouteMeta.build(RouteType.ACTIVITY, JHReportSongActivityJM.class, "/music/report/ReportSongActivity", "music", null, -1, -2147483648));
    }
}
