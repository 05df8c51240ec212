/*
 * Empty type whose only use is as Slot's static Companion.
 */
package app.adrenderer.callbacks;

public final class CompanionObject {
}
