/*
 * Runtime-retained annotation listing alternative names as a string array.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonNames {
    String[] names();
}
