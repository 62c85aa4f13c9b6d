/*
 * Base request that hands reads and writes to a RequestStrategy. The overloads without a strategy
 * use getDefaultStrategy. Every call does nothing when the strategy is null, and read then returns
 * null. The async variants pass this object as the listener, so results come back through its own
 * ResponseListener methods.
 */
package app.request;

import data.RequestParam;
import data.ResponseResult;
import core.RequestStrategy;
import task.Cancellable;

public abstract class StrategyRequest<P extends RequestParam, R extends ResponseResult, Rsp>
        extends BaseRequest<P, R, Rsp>
        implements ResponseListener<Rsp>, Cancellable {

    public Rsp read () {
        return read(getDefaultStrategy());
    }

    public void readAsync () {
        readAsync(getDefaultStrategy());
    }

    public void write (Rsp rsp) {
        write(getDefaultStrategy(), rsp);
    }

    public void writeAsync (Rsp rsp) {
        writeAsync(getDefaultStrategy(), rsp);
    }

    public Rsp read(RequestStrategy<P, R, Rsp> strategy) {
        if (strategy == null) {
            return null;
        }
        return strategy.read(this);
    }

    public void readAsync(RequestStrategy<P, R, Rsp> strategy) {
        if (strategy == null) {
            return;
        }
        strategy.readAsync(this, this);
    }

    public void write(RequestStrategy<P, R, Rsp> strategy, Rsp rsp) {
        if (strategy == null) {
            return;
        }
        strategy.write(this, rsp);
    }

    public void writeAsync(RequestStrategy<P, R, Rsp> strategy, Rsp rsp) {
        if (strategy == null) {
            return;
        }
        strategy.writeAsync(this, rsp, this);
    }


    /**
     * Subclasses supply the strategy used by the overloads without one; returning null turns those
     * calls into no-ops.
     */
    public abstract RequestStrategy<P, R, Rsp> getDefaultStrategy();
}
