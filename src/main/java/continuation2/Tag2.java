/*
 * Declares Tag2, an empty final class whose instance InterceptPhases.Phases holds.
 */
package continuation2;

public final class Tag2 {}
