/*
 * Pairs two values in final fields; either may be null.
 */
package support;

/** Two values held together. */
public class Holder {
    public final Object first;
    public final Object second;

    public Holder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
