package app.main.core.data;

/**
 * The levels of the region tree, from the top; a level's name and ordinal select it on the server.
 */
public enum RegionLevel {
    PROVINCE,
    CITY,
    DISTRICT,
    AREA
}
