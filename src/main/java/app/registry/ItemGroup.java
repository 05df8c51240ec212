/*
 * Holds a named group of items, with a process-wide static registry set. Each accessor returns
 * null when CrashGuard.isDisabled reports true for it. On any Throwable it records the error
 * through CrashGuard.recordError and returns null, so callers must handle null.
 */
package app.registry;

import guard.CrashGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

public final class ItemGroup {
    @NotNull
    public static final ItemGroupCompanion Companion = new ItemGroupCompanion();
    /**
     * CopyOnWriteArraySet keeps one entry per equal element and lets readers iterate a snapshot
     * without locking.
     */
    public static final CopyOnWriteArraySet REGISTRY = new CopyOnWriteArraySet();
    public final String key;
    public final String name;
    public final List items;

    public ItemGroup(String str, List list, String str2) {
        this.key = str;
        this.name = str2;
        this.items = list;
    }

    public static final CopyOnWriteArraySet getRegistry() {
        if (CrashGuard.isDisabled(ItemGroup.class)) {
            return null;
        }
        try {
            return REGISTRY;
        } catch (Throwable th) {
            CrashGuard.recordError(ItemGroup.class, th);
            return null;
        }
    }

    public final String getKey() {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            return this.key;
        } catch (Throwable th) {
            CrashGuard.recordError(this, th);
            return null;
        }
    }

    public final ArrayList getItems() {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            // Returns a fresh copy, so callers that change the list don't touch the stored items.
            return new ArrayList(this.items);
        } catch (Throwable th) {
            CrashGuard.recordError(this, th);
            return null;
        }
    }
}
