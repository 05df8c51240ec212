/*
 * Declares an empty final class in this package with no members.
 */
package app.novel.ui;

public final class EmptyHolder {
}
