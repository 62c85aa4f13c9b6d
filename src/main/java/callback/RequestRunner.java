/*
 * Runs a callback-style request synchronously. It starts the request with a HolderCallback that
 * fills a ResultHolder, blocks on a ResultWaiter until the holder is done or time runs out, and
 * returns the holder's result.
 */
package callback;

import android.os.Looper;

import com.tellalor.base.excute.ExcuteException;

public class RequestRunner {
    public static <T> RequestResult<T> execute(RequestStarter<T> invoker, long waitTime) {
        // A negative or over-30000 wait, such as -5 or 45000, becomes 30000. A wait of 0 is kept,
        // and then await returns at once without throwing, so an unfinished request yields null.
        if (waitTime < 0 || waitTime > 30000) {
            waitTime = 30000;
        }
        ResultHolder<T> holder = new ResultHolder<>();
        // A calling thread with a Looper gets code 1001 and nothing is started; a refused start
        // gets 1004.
        if (Looper.myLooper() != null) {
            holder.fail(1001);
        } else {
            if (invoker.start(new HolderCallback<>(holder))) {
                Waiter waiter = new ResultWaiter(holder);
                try {
                    waiter.await(waitTime);
                } catch (ExcuteException te) {
                    // A timeout gives 1002, and interruption or any other error gives 1003. fail
                    // keeps an earlier result, so a completion that arrived first is not replaced.
                    holder.fail(1002);
                } catch (Throwable throwable) {
                    holder.fail(1003);
                }
            } else {
                holder.fail(1004);
            }
        }
        return holder.getResult();
    }
}
