/*
 * Declares Sentinel, a final class with no fields or methods of its own, held by
 * PipelinePhases.Phases.
 */
package continuation2;

public final class Sentinel {}
