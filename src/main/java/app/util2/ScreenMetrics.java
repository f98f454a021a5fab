package app.util2;

public class ScreenMetrics {
    public static int heightPixels;
    public static int densityDpi;
    public static int widthPixels = 1;
    public static float density;
    public static int aspectLevel;
}
