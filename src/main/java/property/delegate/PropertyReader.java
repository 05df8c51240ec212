/*
 * Defines reading a property's value, given its owner object and Kotlin property descriptor.
 */
package property.delegate;

import kotlin.reflect.KProperty;

public interface PropertyReader {
   Object getValue(Object thisRef, KProperty property);
}
