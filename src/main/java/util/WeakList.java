package util;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;

/** A list of weak references; [items] may be replaced as a whole. */
public class WeakList {
    public ArrayList items = new ArrayList();

    /** Adds the values still alive to [into]. */
    public void collectInto(Collection into) {
        for (Object ref : items) {
            Object value = ((Reference) ref).get();
            if (value != null) {
                into.add(value);
            }
        }
    }
}
