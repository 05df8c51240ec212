/*
 * Extends PropertyReader with setValue, so one object can both read and write a property.
 */
package property.delegate;

import kotlin.reflect.KProperty;

public interface PropertyWriter extends PropertyReader {
   void setValue(Object thisRef, KProperty property, Object value);
}
