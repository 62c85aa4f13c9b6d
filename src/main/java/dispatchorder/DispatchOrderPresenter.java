package dispatchorder;

import com.tellalor.sing.service.room.RoomComponentProvider;

import app.service.ServiceLocator;
import mvp.BasePresenter;

/**
 * Sends the dispatch type the user picked in the hall's dispatch-order dialog: the room
 * manager's dispatch controller asks the server for a room of that type (DispatchWindowEnter).
 */
public class DispatchOrderPresenter extends BasePresenter<DispatchOrderView> {

    public void onSendTypeSelected(int sendType) {
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr()
                .getDispatcherOrderCtrl().onModeChanged(sendType);
        if (getView() != null) {
            getView().onDismiss();
        }
    }
}
