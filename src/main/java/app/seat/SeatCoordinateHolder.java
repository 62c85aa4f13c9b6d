/*
 * Holds one chair coordinate bean given at construction; the field is public, so callers may also
 * replace it directly.
 */
package app.seat;

import com.tellalor.sing.service.room.bean.JMChairCoordinateBean;

public class SeatCoordinateHolder {
    public JMChairCoordinateBean coordinate; // 坐标

    public SeatCoordinateHolder(JMChairCoordinateBean coordinate) {
        this.coordinate = coordinate;
    }

    public JMChairCoordinateBean getCoordinate() {
        return coordinate;
    }
}
