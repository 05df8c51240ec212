/*
 * Abstract base class that holds one shared AdBaseCompanion instance in a static field.
 */
package ads;

import org.jetbrains.annotations.NotNull;

public abstract class AdBase {

    @NotNull
    public static final AdBaseCompanion Companion = new AdBaseCompanion();

}
