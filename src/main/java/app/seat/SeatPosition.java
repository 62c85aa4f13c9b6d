/*
 * Pairs a seat index with its chair coordinate bean. Both values are set by the constructor and
 * read through getters, and both remain public, writable fields.
 */
package app.seat;

import com.tellalor.sing.service.room.bean.JMChairCoordinateBean;

public class SeatPosition {

    public int seatIndex; // 麦位
    public JMChairCoordinateBean coordinate; // 坐标

    public SeatPosition(int seatIndex, JMChairCoordinateBean coordinate) {
        this.seatIndex = seatIndex;
        this.coordinate = coordinate;
    }

    public JMChairCoordinateBean getCoordinate() {
        return coordinate;
    }

    public int getSeatIndex() {
        return seatIndex;
    }
}
