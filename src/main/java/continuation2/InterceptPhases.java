/*
 * Defines a three-phase pipeline that runs Before, State and After in that order. The phases are
 * static AdPhase objects, so every instance shares the same phase objects, and isEnabled always
 * returns true.
 */
package continuation2;

import ads.session.AdPhase;

import org.jetbrains.annotations.NotNull;

import pipeline.Pipeline;

public final class InterceptPhases extends Pipeline {
    @NotNull
    public static final Tag2 Phases;

    public static final AdPhase BEFORE;
    public static final AdPhase STATE;
    public static final AdPhase AFTER;

    public final boolean enabled;

    static {
        // Phases holds a Tag2 instance, and Tag2 has no state.
        Tag2 phases2 = new Tag2();
        Phases = phases2;

        BEFORE = new AdPhase("Before", 1);
        STATE = new AdPhase("State", 1);
        AFTER = new AdPhase("After", 1);
    }

    public InterceptPhases() {
        super(BEFORE, STATE, AFTER);
        enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
