/*
 * Bundles the ad config and five collaborators, all fixed at construction, with a mutable closed
 * flag and a lock object.
 */
package app.runner;

import ads.mediation.EpisodeItem;

import app.database2.RewardVideoAdapter;
import app.task2.EpisodeListener;

import callback.ErrorCallback;
import config.AdConfig;

/** Holds the collaborators passed in at construction, with a lock and a closed flag. */
public final class ServiceContainer {
    public final AdConfig config;
    public final DialogClickListener tracker;
    public final EpisodeItem task;
    public final EpisodeListener loader;
    public final RewardVideoAdapter network;
    public final ErrorCallback clock;

    /**
     * Starts false; this class has no method that changes it.
     */
    public boolean closed = false;
    /**
     * A fresh monitor for each container, so holding one container's lock never blocks another's.
     */
    public final Object lock = new Object();

    public ServiceContainer(
            AdConfig config,
            DialogClickListener tracker,
            EpisodeItem task,
            EpisodeListener loader,
            RewardVideoAdapter network,
            ErrorCallback clock) {
        this.config = config;
        this.tracker = tracker;
        this.task = task;
        this.loader = loader;
        this.network = network;
        this.clock = clock;
    }
}
