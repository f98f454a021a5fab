package app.strings;

public class LookupException extends Exception {

    public String message;
    public String key;

    public LookupException() { }

    @Override
    public String getMessage() {
        return message;
    }

    public LookupException(String key, String message) {
        super(message);
        this.message = message;
        this.key = key;
    }
}
