package activity;

import java.util.List;
import pb.nano.JmActivityExt;
import pb.nano.JmIndexExt;

/**
 * The activity service (looked up through ServiceLocator): the activity entrances of the hall and the rooms.
 */
public interface ActivityEntranceService {

    List<JmIndexExt.JmSubInfo> getEntranceList();

    JmActivityExt.JmActivityRoomSubInfoRes getEntranceRankByActivityId(int activityId);
}
