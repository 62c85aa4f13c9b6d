/*
 * A result type with exactly two subclasses: Success holds a value, and Failure holds a code and a
 * message. The constructor is private, so only the nested classes can extend Ret.
 */
package com.renvovia.basic;

/**
 * 请求结果: 成功时带回应答, 失败时带回错误码与错误信息
 */
public abstract class Ret<T> {

    private Ret() {
    }

    /**
     * The value of a Success, null for a Failure.
     */
    public T getOrNull() {
        // A Success whose value is null also gives null here, so a null result does not prove
        // Failure.
        return this instanceof Success ? ((Success<T>) this).getValue() : null;
    }

    public static final class Success<T> extends Ret<T> {
        private final T value;

        public Success(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    public static final class Failure<T> extends Ret<T> {
        private final int errorCode;
        private final String errorMessage;

        /**
         * The no-argument failure uses code -1 and an empty message.
         */
        public Failure() {
            this(-1, "");
        }

        public Failure(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
