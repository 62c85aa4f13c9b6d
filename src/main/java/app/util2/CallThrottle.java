package app.util2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CallThrottle {
    public Map<String, ThrottleGate> gatesByMethod = new HashMap<>();

    /**
     * 对某个方法节流，传入间隔参数
     * @param methodName 传入该参数或者null，如果传入null，通过调用栈估算确定method名，借此达到精确节流的目的
     * @return true 表示本次调用需要被节流
     */
    public boolean shouldThrottle(Object methodName, int interval) {
        String key;
        if (methodName == null) {
            // Index 2 of the stack trace is the method that called shouldThrottle, so calls from
            // different methods get separate gates.
            key = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            key = methodName.toString();
        }

        // The interval is fixed when a key's gate is created; later calls for that key with
        // another interval keep the first one.
        if (gatesByMethod.get(key) == null) {
            gatesByMethod.put(key, new ThrottleGate(interval));
        }

        return gatesByMethod.get(key).isThrottled();
    }

    public class ThrottleGate {
        public long lastPassTime = 0;
        public int intervalMillis;

        public ThrottleGate(int interval) {
            intervalMillis = interval;
        }

        public boolean isThrottled() {
            long now = Calendar.getInstance().getTimeInMillis();
            // Example: interval 500, last pass at 1000. A call at 1400 is throttled and keeps the
            // old time, and one at 1501 passes and becomes the new start. The first call always
            // passes because lastPassTime starts at 0.
            if (now - lastPassTime > intervalMillis) {
                lastPassTime = now;
                return false;
            }

            return true;
        }
    }
}
