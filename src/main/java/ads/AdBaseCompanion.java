/*
 * Empty final class whose instance serves as AdBase's static Companion.
 */
package ads;

public final class AdBaseCompanion {
}
