/*
 * Builds one shared value from NovelByTypeCompanion.INSTANCE when the class loads and exposes it
 * as the static field scope.
 */
package app.coroutine2;

public abstract class ScopeHolder {
    public static final IHIHHIHIH.IHIHHHIH_2 scope;

    static {
        scope = IHHIHIHHHHHII.IHIHHHIH_2.IHIIHI(NovelByTypeCompanion.INSTANCE);
    }
}
