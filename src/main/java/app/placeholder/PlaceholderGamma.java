/*
 * Declares an empty public class; it has no fields or methods.
 */
package app.placeholder;

public class PlaceholderGamma {
}
