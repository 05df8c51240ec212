/*
 * Builds a table that maps each DatabaseEvent ordinal to a case number from 1 to 5 for use in a
 * switch.
 */
package app.cache.loader;

public abstract class DatabaseEventMappings {

    public static final int[] $EnumSwitchMapping$0;

    // Maps each event's ordinal to its case number in a switch
    static {
        // The array is sized to the enum's constant count, and any slot left unset stays 0, which
        // matches no case.
        int[] mapping = new int[DatabaseEvent.values().length];
        try {
            // Each store has its own try so that a NoSuchFieldError for one constant leaves only
            // that slot at 0; for example, ON_UPGRADE has ordinal 2, which gives mapping[2] = 3.
            mapping[DatabaseEvent.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DatabaseEvent.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DatabaseEvent.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DatabaseEvent.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DatabaseEvent.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
