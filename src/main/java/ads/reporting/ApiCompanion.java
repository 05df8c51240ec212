/*
 * Empty final class with one public no-argument constructor; it holds no state and has no
 * behavior.
 */
package ads.reporting;

public final class ApiCompanion {

    public ApiCompanion() {
    }
}
