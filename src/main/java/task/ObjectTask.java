package task;

import data.RequestParam;
import data.ResponseResult;

/**
 * Task over RequestParam and ResponseResult whose read returns null and whose writes do nothing.
 * cancel returns false. The callback read never invokes its callback.
 */
public class ObjectTask extends PrioritizedTask<RequestParam, ResponseResult> {

	@Override
	public ResponseResult read(RequestParam i) {
		return null;
	}

	@Override
	public void write(RequestParam req, ResponseResult data) {
	}

	@Override
	public void read(RequestParam req, final TaskCallback<ResponseResult> callback) {
	}

    @Override
    public boolean cancel(RequestParam param) {
        return false;
    }

    @Override
    public void write(RequestParam req, ResponseResult data, Cancellable canceller) {
    }
}
