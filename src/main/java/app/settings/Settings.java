/*
 * Holds a token in one shared Settings, reached through SettingsHolder.INSTANCE. The constructor
 * is private.
 */
package app.settings;

public class Settings {

    public String token;

    public static class SettingsHolder {

        public static final Settings INSTANCE = new Settings();
    }

    private Settings() {

    }

}
