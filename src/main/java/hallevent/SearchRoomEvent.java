package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMHallItemBean;

import java.util.List;

/**
 * One page of a room search: the rooms found, the keyword searched and the page number.
 */
public class SearchRoomEvent {

    private final List<JMHallItemBean> rooms;
    private final String keyWord;
    private final int page;

    public SearchRoomEvent(List<JMHallItemBean> rooms, String keyWord, int page) {
        this.rooms = rooms;
        this.keyWord = keyWord;
        this.page = page;
    }

    public List<JMHallItemBean> getRooms() {
        return rooms;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getPage() {
        return page;
    }
}
