package sharecallback;

import com.tellalor.sing.share.api.callback.JMShareException;

/**
 * Handed to the share platform along with the content; the share buttons are listeners. It hears
 * the share's result: the content handed to the platform's app, or the failure.
 */
public interface ShareListener {

    void onShareSuccess();

    void onShareFailure(JMShareException e);
}
