/*
 * Throttles repeated calls per key. Each key gets a CallRecord holding the time of its last
 * allowed call, and a check reports true (throttled) until the key's interval has passed since
 * then. A key comes from the tag's toString, or from the calling method's name taken off the stack
 * trace. The interval is fixed when the key's record is first created, and later checks with
 * another interval reuse the first one until reset clears all records.
 */
package com.tellalor.sing.util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 限制一个方法的调用频率
 *
 */
public class FrequencyLimiter {
    public Map<String, CallRecord> callRecords = new HashMap<>();

    public FrequencyLimiter() {
    }

    public boolean isThrottled(Object tag) {
        return checkThrottle(tag, 1000);
    }

    public boolean isThrottledForCaller(int intervalMills) {

        // Index 2 of the stack trace is the method that called isThrottledForCaller, so each
        // calling method gets its own key.
        return checkThrottle(Thread.currentThread().getStackTrace()[2].getMethodName(), intervalMills);
    }

    public boolean checkThrottle(Object tag, int intervalMills){
        String key;
        if (tag == null) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            StackTraceElement callerElement = elements[2];
            key = callerElement.getMethodName();
        } else {
            key = tag.toString();
        }

        if (callRecords.get(key) == null) {
            callRecords.put(key, new CallRecord(intervalMills));
        }

        CallRecord record = callRecords.get(key);
        if (record == null) {
            return false;
        }

        return record.tryAcquire();
    }

    public void reset() {
        callRecords.clear();
    }

    public class CallRecord {
        public long lastTime;
        public int intervalMillis;

        public CallRecord(int intervalMillis) {
            lastTime = 0;
            this.intervalMillis = intervalMillis;
        }


        public boolean tryAcquire() {
            Calendar cal = Calendar.getInstance();
            long currentTime = cal.getTimeInMillis();

            // Returns true when throttled. With interval 1000, a call at 5000 ms passes and sets
            // lastTime. A call at 5800 is throttled because 800 is not over 1000, and it leaves
            // lastTime unchanged. A call at 6001 passes. A new record's lastTime of 0 lets the
            // first call through.
            if (currentTime - lastTime > this.intervalMillis) {
                lastTime = currentTime;
                return false;
            } else {
                return true;
            }
        }
    }

}
