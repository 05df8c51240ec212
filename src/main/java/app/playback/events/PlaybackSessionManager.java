/*
 * Tracks playback sessions keyed by generated uid, mapping each Player2 event to a PeriodPosition
 * by window index and PeriodId and marking one as current. updateSessions handles each event: it
 * ends the current session on an empty timeline, otherwise finds or creates the matching session,
 * makes it current and runs handleEvent, which drops stale events and does each session's one-time
 * setup through the IlrdConfig listener. getOrCreateSession matches sessions and also binds
 * unsequenced ones to a sequence number. The map, currentSessionId, lastSequence and the
 * timelineTracker scratch object are shared by all of these.
 */
package app.playback.events;

import common.AdInstance;
import common.Timeline2;
import common.TimelineWindow;
import functions.IndexedSupplier;
import source.PeriodId;
import util.Util2;

import com.google.common.base.Supplier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class PlaybackSessionManager {
    public static final Supplier<String> DEFAULT_SESSION_ID_GENERATOR = new IndexedSupplier(2);
    public static final Random random = new Random();
    /**
     * Sequence number of the last finished session, or -1 before any; without a sequenced current
     * session, lastSequence + 1 is the lowest accepted sequence.
     */
    public long lastSequence;
    public AdStateHolder listener;
    public final AdInstance eventCollector;
    public final HashMap sessions;
    public TimelineWindow timeline;
    public final Supplier sessionIdSupplier;
    public String currentSessionId;
    public final Timeline2 timelineTracker;

    public PlaybackSessionManager() {
        this.sessionIdSupplier = DEFAULT_SESSION_ID_GENERATOR;
        this.eventCollector = new AdInstance();
        this.timelineTracker = new Timeline2();
        this.sessions = new HashMap();
        this.timeline = TimelineWindow.EMPTY;
        this.lastSequence = -1L;
    }

    public final synchronized void handleEvent(Player2 newMediaItem) {
        // Throws NullPointerException if no listener has been set, before any state changes.
        this.listener.getClass();
        if (newMediaItem.timeline.isEmpty()) {
            return;
        }
        PeriodId mediaPeriodId = newMediaItem.mediaPeriodId;
        if (mediaPeriodId != null) {
            long adPosition = mediaPeriodId.sequenceNumber;
            PeriodPosition existingSession = (PeriodPosition) sessions.get(currentSessionId);
            // Expected sequence: the current session's, or one past the last finished one.
            // Example: no current session and lastSequence 5 give 6, so an event with sequence 5
            // returns at the next check and 6 passes.
            long currentAdPosition = existingSession == null || existingSession.nextPositionUs == -1L
                    ? lastSequence + 1L
                    : existingSession.nextPositionUs;
            // Events from periods older than the current session are ignored.
            if (adPosition < currentAdPosition) {
                return;
            }
            // An unsequenced current session still claims its window, so events from another
            // window are dropped until it gets a sequence.
            existingSession = (PeriodPosition) sessions.get(currentSessionId);
            if (existingSession != null && existingSession.nextPositionUs == -1L && existingSession.windowIndex != newMediaItem.windowIndex) {
                return;
            }
        }
        PeriodPosition newSession = getOrCreateSession(newMediaItem.windowIndex, newMediaItem.mediaPeriodId);
        if (currentSessionId == null) {
            currentSessionId = newSession.uid;
        }
        if (newMediaItem.mediaPeriodId != null && newMediaItem.mediaPeriodId.isAd()) {
            // A second session, keyed by the period uid, sequence and adGroupIndex, is looked up
            // or created alongside the ad's own session.
            PeriodId adInstance = new PeriodId(newMediaItem.mediaPeriodId.periodUid, newMediaItem.mediaPeriodId.sequenceNumber, newMediaItem.mediaPeriodId.adGroupIndex);
            PeriodPosition adPosition = getOrCreateSession(newMediaItem.windowIndex, adInstance);
            // mediaEnded is set once and never cleared here, so this block runs only on the first
            // event for that session.
            if (!adPosition.mediaEnded) {
                adPosition.mediaEnded = true;
                newMediaItem.timeline.getPeriod(newMediaItem.mediaPeriodId.periodUid, timelineTracker);
                Math.max(0L, Util2.usToMs(timelineTracker.getAdGroupTime(newMediaItem.mediaPeriodId.adGroupIndex)) + Util2.usToMs(timelineTracker.positionUs));
                listener.getClass();
            }
        }
        if (!newSession.mediaEnded) {
            newSession.mediaEnded = true;
            listener.getClass();
        }
        // Only the current session is activated, and hasNextPeriod makes this run once per
        // session, even when the ad check below returns early.
        if (newSession.uid.equals(currentSessionId) && !newSession.hasNextPeriod) {
            newSession.hasNextPeriod = true;
            AdStateHolder listener = this.listener;
            String sessionUid = newSession.uid;
            // The cast throws ClassCastException unless the listener is an IlrdConfig.
            IlrdConfig config = (IlrdConfig) listener;
            config.getClass();
            // For an ad period the flag is already set, so this session never reaches the
            // activation below.
            if (newMediaItem.mediaPeriodId != null && newMediaItem.mediaPeriodId.isAd()) return;
            config.closeSession();
            config.activeSessionId = sessionUid;
            config.metricsBuilder = PlaybackMetricsSnapshot.configure(PlaybackMetricsSnapshot.prepare(PlaybackMetricsFactory.create()));
            config.applyTimeline(newMediaItem.timeline, newMediaItem.mediaPeriodId);
        }
    }

    /**
     * Records the session's sequence, if any, as lastSequence and clears the current id; an
     * unsequenced session leaves lastSequence unchanged, and the session stays in the map.
     */
    public final void finishSession(PeriodPosition session) {
        long newSequence = session.nextPositionUs;
        if (newSequence != -1L) {
            lastSequence = newSequence;
        }
        currentSessionId = null;
    }

    /**
     * Resolves the window index from the period uid through timelineTracker, then returns the uid
     * of the matching or newly created session.
     */
    public final synchronized String getSessionIdForPeriod(TimelineWindow newTimeline, PeriodId mediaPeriodId) {
        PeriodPosition session = getOrCreateSession(newTimeline.getPeriod(mediaPeriodId.periodUid, timelineTracker).windowIndex, mediaPeriodId);
        return session.uid;
    }

    public final void updateSessions(Player2 newEvent) {
        // An empty timeline ends the current session; session.getClass() throws
        // NullPointerException if the current uid is missing from the map.
        boolean isTimelineChanged = newEvent.timeline.isEmpty();
        HashMap sessions = this.sessions;
        if (isTimelineChanged) {
            String currentUid = currentSessionId;
            if (currentUid != null) {
                PeriodPosition session = (PeriodPosition) sessions.get(currentUid);
                session.getClass();
                finishSession(session);
            }
            return;
        }
        // Captured before currentSessionId is replaced, so the ad check below compares against the
        // previous session.
        PeriodPosition currentSession = (PeriodPosition) sessions.get(currentSessionId);
        int windowIndex = newEvent.windowIndex;
        PeriodId mediaPeriodId = newEvent.mediaPeriodId;
        PeriodPosition newSession = getOrCreateSession(windowIndex, mediaPeriodId);
        currentSessionId = newSession.uid;
        handleEvent(newEvent);
        if (mediaPeriodId == null || !mediaPeriodId.isAd()) return;
        long adPosition = mediaPeriodId.sequenceNumber;
        // If the previous session had this sequence and its lastPeriod names the same ad group and
        // ad index, the method returns without creating the session for the ad's period.
        if (currentSession != null && currentSession.nextPositionUs == adPosition) {
            PeriodId lastId = currentSession.lastPeriod;
            if (lastId != null && lastId.adGroupIndex == mediaPeriodId.adGroupIndex && lastId.adIndex == mediaPeriodId.adIndex) return;
        }
        getOrCreateSession(windowIndex, new PeriodId(mediaPeriodId.periodUid, adPosition));
        listener.getClass();
    }

    /**
     * Returns the best existing session for the window and period, or creates one and stores it
     * under a fresh supplier uid; a null PeriodId matches on window alone.
     */
    public final PeriodPosition getOrCreateSession(int windowIndex, PeriodId mediaPeriodId) {
        PeriodPosition bestMatch = null;
        long bestAdPosition = Long.MAX_VALUE;
        for (PeriodPosition session : (Collection<PeriodPosition>) sessions.values()) {
            // Each unsequenced session on this window adopts the period's sequence once it reaches
            // the owning manager's expected value, and the match check below sees the new value.
            // Example: lastSequence 5 and no current sequence mean 6 is adopted, while 4 leaves
            // the session unset.
            if (session.nextPositionUs == -1L && windowIndex == session.windowIndex && mediaPeriodId != null) {
                PlaybackSessionManager outer = session.period;
                PeriodPosition currentSession = (PeriodPosition) outer.sessions.get(outer.currentSessionId);
                long expectedAdPosition = currentSession == null || currentSession.nextPositionUs == -1L
                        ? 1L + outer.lastSequence
                        : currentSession.nextPositionUs;
                long newAdPosition = mediaPeriodId.sequenceNumber;
                if (newAdPosition >= expectedAdPosition) {
                    session.nextPositionUs = newAdPosition;
                }
            }

            PeriodId lastId = session.lastPeriod;
            boolean continueSearch = false;
            if (mediaPeriodId == null) {
                if (windowIndex != session.windowIndex) continue;
                continueSearch = true;
            } else {
                long adPosition = mediaPeriodId.sequenceNumber;
                // Sessions without a lastPeriod match only non-ad periods with an equal sequence;
                // those with one need sequence, ad group and ad index all equal.
                if (lastId == null) {
                    if (!mediaPeriodId.isAd() && adPosition == session.nextPositionUs) {
                        continueSearch = true;
                    }
                } else if (adPosition == lastId.sequenceNumber
                        && mediaPeriodId.adGroupIndex == lastId.adGroupIndex
                        && mediaPeriodId.adIndex == lastId.adIndex) {
                    continueSearch = true;
                }
            }

            if (continueSearch) {
                long adPos = session.nextPositionUs;
                // An unset position always replaces the current best match.
                if (adPos == -1L || adPos < bestAdPosition) {
                    bestAdPosition = adPos;
                    bestMatch = session;
                } else if (adPos == bestAdPosition) {
                    int sdkInt = Util2.SDK_INT;
                    if (bestMatch.lastPeriod != null && lastId != null) {
                        bestMatch = session;
                    }
                }
            }
        }

        if (bestMatch == null) {
            String newUid = (String) sessionIdSupplier.get();
            bestMatch = new PeriodPosition(this, newUid, windowIndex, mediaPeriodId);
            sessions.put(newUid, bestMatch);
        }
        return bestMatch;
    }
}
