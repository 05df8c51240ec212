/*
 * Empty marker type; CursorFilter casts its adapter field to concrete types.
 */
package app.database;

public interface CursorProvider {
}
