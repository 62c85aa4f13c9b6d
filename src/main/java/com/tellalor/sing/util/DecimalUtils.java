package com.tellalor.sing.util;

import java.math.BigDecimal;

public class DecimalUtils {
    /**
     * 按指定精度四舍五入
     *
     * @param v1
     *            需要四舍五入的数字
     * @param scale
     *            精确范围
     * @return 四舍五入后的结果
     * @throws IllegalAccessException
     */
    public static double round(double v1, int scale) throws IllegalAccessException {
        // Dividing by 1 leaves only the HALF_UP rounding at the given scale, e.g. round(2.345, 2)
        // gives 2.35.
        return divide2(v1, 1d, scale);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时， 由scale参数指 定精度，以后的数字四舍五入。
     *
     * @param value1
     *            被除数
     * @param value2
     *            除数
     * @param scale
     *            表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     * @throws IllegalAccessException
     */
    public static double divide2(double value1, double value2, int scale) throws IllegalAccessException {
        // A negative scale is rejected before dividing. A zero divisor still throws
        // ArithmeticException from BigDecimal.divide.
        if (scale < 0) {
            throw new IllegalAccessException(
                    "精确度不能小于0");
        }
        // valueOf goes through Double.toString, so 0.1 stays 0.1 and does not become its long
        // binary expansion.
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
