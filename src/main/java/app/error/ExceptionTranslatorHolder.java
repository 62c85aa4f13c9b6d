/*
 * Keeps one process-wide, replaceable translator for DataException values, built the first time
 * the nested SingletonHolder is touched and preloaded with a NetworkErrorTranslator; callers hand
 * an exception to translate and get back whatever the current translator returns.
 */
package app.error;

import com.dalvenix.core.data.exception.DataException;

public class ExceptionTranslatorHolder {
    public ExceptionTranslator translator;

    private ExceptionTranslatorHolder() {
        setTranslator(new app.error.NetworkErrorTranslator());
    }

    public static ExceptionTranslatorHolder getInstance() {
        return app.error.ExceptionTranslatorHolder.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final app.error.ExceptionTranslatorHolder INSTANCE = new app.error.ExceptionTranslatorHolder();

        public static app.error.ExceptionTranslatorHolder getInstance() {
            return app.error.ExceptionTranslatorHolder.SingletonHolder.INSTANCE;
        }
    }

    public void setTranslator(ExceptionTranslator translator) {
        this.translator = translator;
    }

    public DataException translate(DataException e) {
        // After setTranslator(null) this becomes an identity pass-through, returning the same
        // exception object.
        return translator == null ? e : translator.translate(e);
    }

    public interface ExceptionTranslator {
        DataException translate(DataException e);
    }
}
