/*
 * Runtime-retained annotation carrying one discriminator string, readable through reflection.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonClassDiscriminator {
    String discriminator();
}
