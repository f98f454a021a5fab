package app.util;

public class SystemClock2 implements Clock {
    public static final SystemClock2 INSTANCE = new SystemClock2();

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
