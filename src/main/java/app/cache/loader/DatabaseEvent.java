/*
 * Declares five enum constants whose ordinals run from ON_CONFIGURE at 0 to ON_OPEN at 4.
 */
package app.cache.loader;

public enum DatabaseEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN
}
