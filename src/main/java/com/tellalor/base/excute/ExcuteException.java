/*
 * Unchecked exception, optionally carrying a message, so callers need no throws clause.
 */
package com.tellalor.base.excute;

public class ExcuteException extends RuntimeException {

    public ExcuteException() {
        super();
    }

    public ExcuteException(String message) {
        super(message);
    }
}
