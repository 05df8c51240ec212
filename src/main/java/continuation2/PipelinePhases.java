/*
 * Defines a five-phase pipeline that runs Receive, Parse, Transform, State and After in that
 * order. It is built from static AdPhase objects that all instances share. The enabled flag is
 * fixed at true in the constructor, so isEnabled always reports true.
 */
package continuation2;

import ads.session.AdPhase;

import org.jetbrains.annotations.NotNull;

import pipeline.Pipeline;

public final class PipelinePhases extends Pipeline {
    @NotNull
    public static final Sentinel Phases;

    /**
     * These AdPhase objects are separate from the InterceptPhases phases that have the same names,
     * such as State and After, so an identity comparison between the two never matches.
     */
    public static final AdPhase RECEIVE;
    public static final AdPhase PARSE;
    public static final AdPhase TRANSFORM;
    public static final AdPhase STATE;
    public static final AdPhase AFTER;

    public final boolean enabled;

    static {
        Sentinel sentinel = new Sentinel();
        Phases = sentinel;

        RECEIVE = new AdPhase("Receive", 1);
        PARSE = new AdPhase("Parse", 1);
        TRANSFORM = new AdPhase("Transform", 1);
        STATE = new AdPhase("State", 1);
        AFTER = new AdPhase("After", 1);
    }

    public PipelinePhases() {
        super(RECEIVE, PARSE, TRANSFORM, STATE, AFTER);
        enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
