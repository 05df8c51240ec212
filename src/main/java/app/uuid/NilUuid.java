/*
 * Empty final class with no members and no state.
 */
package app.uuid;

public final class NilUuid {
}
