package sdk.base;

/**
 * Stand-in for the options of the unidentified SDK's setup (see AppContextHolder); the app passes the defaults.
 */
public class SetupOptions {
}
