package config;

/**
 * The hooks that the novel search and back-recommend screens call when they are created and
 * resumed. The older copies of those screens do nothing at those points, so neither hook changes
 * any state.
 */
public final class DramaUtil {
    public static void setForceStrongUserMap() {
    }

    public static void setForceNoAppOpenUserMap() {
    }
}
