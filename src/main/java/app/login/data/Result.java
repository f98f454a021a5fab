/*
 * Two-case login outcome: Success carries data and Error carries an exception. The private
 * constructor keeps these nested classes as the only subclasses. toString checks which case
 * applies and wraps the data or exception text between decrypted prefix and suffix strings.
 */
package app.login.data;

import app.promo.XorStrings;

public class Result<T> {
    // hide the private constructor to limit subclass types (Success, Error)
    private Result() {
    }

    @Override
    public String toString() {
        if (this instanceof Result.Success) {
            Result.Success success = (Result.Success) this;
            // A null data value makes this line throw a NullPointerException.
            return XorStrings.decrypt("") + success.data.toString() + XorStrings.decrypt("");
        } else if (this instanceof Result.Error) {
            Result.Error error = (Result.Error) this;
            return XorStrings.decrypt("") + error.exception.toString() + XorStrings.decrypt("");
        }
        return "";
    }

    // Success sub-class
    public final static class Success<T> extends Result {
        public T data;

        public Success(T data) {
            this.data = data;
        }
    }

    // Error sub-class
    public final static class Error extends Result {
        public Exception exception;

        public Error(Exception exception) {
            this.exception = exception;
        }
    }
}
