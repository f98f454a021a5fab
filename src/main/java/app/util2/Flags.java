package app.util2;

public class Flags {
    public static int count;
    public static int index;
    public static int total = 1;
    public static float scale;
    public static int level;
}
