package app.promo;

public final class Config {

    public static final Boolean debug = false;

}
