/*
 * Empty type with no members; the result handler stores NovelSearchActivity.Companion in a
 * variable of this type.
 */
package app.novel.ui;

public final class NovelSearchCompanion {}
