/*
 * Declares an empty abstract base class with no fields or methods.
 */
package ads.core;

public abstract class AbstractBase {
}
