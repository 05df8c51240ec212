/*
 * A mutable, serializable pair of a label and a count, either of which may be null.
 */
package app.billing2;

import java.io.Serializable;

public final class StoredValue implements Serializable {
    public String label;
    public Long count;

}
