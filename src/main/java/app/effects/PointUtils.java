/*
 * Stateless plane-geometry helpers on PointF, each used on its own. They cover where one point
 * lies relative to another, the distance between points, angle conversion and placing two points
 * symmetrically along a slope.
 */
package app.effects;

import android.graphics.PointF;

import java.util.List;

/**
 * //点相应的变换
 */
public class PointUtils {

    public static double adjustAngle(double angle, int quadrant) { //弧度[0, 2π]
        // A negative angle is lifted by π/2 before quadrant q adds (q-1)·π/2; for example, -0.2 in
        // quadrant 2 gives π - 0.2 ≈ 2.94.
        if(angle < 0) angle += Math.PI/2;
        return angle + (quadrant-1) * Math.PI/2;
    }

    /**
     * 拐点 - 如果点的偏移还算合理，用于偏移point1，point2;
     * @param slope null 表示和x轴平衡
     */
    public static void addOffsetPoints(PointF original, float offset, Double slope, List<PointF> point) {
        // With a null slope the offset runs along x: from (10,10) with offset 5 the points are
        // (15,10) and (5,10).
        float x = offset, y = 0;
        if(slope != null) {
            double hypotenuse = offset; //斜边
            // atan gives an angle in (-π/2, π/2), so x is never negative; for slope 1 and offset 5
            // the step is about (3.54, 3.54), giving two points each 5 from original along the
            // line.
            double angle = (float) Math.atan(slope);
            double cosVal = Math.cos(angle);
            double sinVal = Math.sin(angle);
            y = (float) (hypotenuse*sinVal);
            x = (float) (hypotenuse*cosVal);
        }
        point.add(new PointF(original.x + x, original.y + y));
        point.add(new PointF(original.x - x, original.y - y));
    }

    public static int quadrant(PointF pointF1, PointF pointF2) { //1234象限，-1 不在象限范围内
        // Takes pointF2 as the origin in screen coordinates, where y grows downward: right and up
        // is 1, left and up 2, left and down 3, right and down 4.
        if (pointF1.x > pointF2.x) {
            if (pointF1.y > pointF2.y) {
                return 4;
            }else if(pointF1.y < pointF2.y) {
                return 1;
            }
        }else if(pointF1.x < pointF2.x) {
            if (pointF1.y > pointF2.y) {
                return 3;
            }else if(pointF1.y < pointF2.y) {
                return 2;
            }
        }
        // Points sharing an x or a y value lie on an axis and give -1.
        return -1;
    }

    public static float distance(PointF pointF1, PointF pointF2) {
        return (float) java.lang.Math.sqrt(
                java.lang.Math.pow((pointF1.x - pointF2.x),2) +
                        java.lang.Math.pow(pointF1.y - pointF2.y,2));
    }

    /**
     * 弧度转角度
     */
    public static double toDegrees(double imgHradian){
        // Converts radians to degrees the same way as Math.toDegrees: π gives 180.
        return (imgHradian/(Math.PI*2))*360;
    }
}
