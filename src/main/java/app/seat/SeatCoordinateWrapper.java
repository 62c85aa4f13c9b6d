/*
 * Holds one chair coordinate bean given at construction; the field is public, so callers may also
 * replace it directly.
 */
package app.seat;

import com.tellalor.sing.service.room.bean.JMChairCoordinateBean;

public class SeatCoordinateWrapper {
    public JMChairCoordinateBean coordinate; // 坐标

    public SeatCoordinateWrapper(JMChairCoordinateBean coordinate) {
        this.coordinate = coordinate;
    }

    public JMChairCoordinateBean getCoordinate() {
        return coordinate;
    }
}
