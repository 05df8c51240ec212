/*
 * Marker annotation without members, retained at runtime so reflection can detect it.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonSkip {
}
