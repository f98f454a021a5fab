package app.strings;

public class DefaultStrings extends Strings {

    public static final Object[] EMPTY_DEFAULTS = new Object[0];

    @Override
    public Object[] createDefaults() {
        return EMPTY_DEFAULTS;
    }
}
