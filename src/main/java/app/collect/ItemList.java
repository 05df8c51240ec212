package app.collect;

import java.util.List;

import collection.ItemCollection;

/**
 * Combines List with ItemCollection so one object satisfies both types.
 */
public interface ItemList extends List, ItemCollection {
}
